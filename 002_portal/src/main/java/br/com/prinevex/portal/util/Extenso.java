/*
 * Spells a BigDecimal amount in Portuguese words: toString rounds to cents and splits reais from
 * centavos, inteiro cuts each part into three-digit groups, and centena spells one group.
 */
package br.com.prinevex.portal.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Valor em reais escrito por extenso, por exemplo 1250.30 como "mil duzentos e cinquenta reais e
 * trinta centavos".
 */
public class Extenso {

	private static final String[] UNIDADES = { "", "um", "dois", "três", "quatro", "cinco", "seis", "sete", "oito",
			"nove", "dez", "onze", "doze", "treze", "quatorze", "quinze", "dezesseis", "dezessete", "dezoito", "dezenove" };
	private static final String[] DEZENAS = { "", "", "vinte", "trinta", "quarenta", "cinquenta", "sessenta", "setenta",
			"oitenta", "noventa" };
	private static final String[] CENTENAS = { "", "cento", "duzentos", "trezentos", "quatrocentos", "quinhentos",
			"seiscentos", "setecentos", "oitocentos", "novecentos" };
	private static final String[][] ESCALAS = { { "", "" }, { "mil", "mil" }, { "milhão", "milhões" },
			{ "bilhão", "bilhões" }, { "trilhão", "trilhões" } };

	private final BigDecimal valor;

	public Extenso(BigDecimal valor) {
		this.valor = valor;
	}

	@Override
	public String toString() {
		// HALF_UP to two places, then abs, so -2.005 becomes 2.01 and reads "dois reais e um
		// centavo", with the sign dropped.
		BigDecimal arredondado = valor.setScale(2, RoundingMode.HALF_UP).abs();
		long reais = arredondado.longValue();
		int centavos = arredondado.remainder(BigDecimal.ONE).movePointRight(2).intValue();

		StringBuilder texto = new StringBuilder();
		if (reais > 0) {
			texto.append(inteiro(reais));
			// "um milhão de reais", mas "um milhão e cem reais".
			texto.append(reais % 1000000 == 0 ? " de" : "").append(reais == 1 ? " real" : " reais");
		}
		if (centavos > 0) {
			if (reais > 0) {
				texto.append(" e ");
			}
			texto.append(inteiro(centavos)).append(centavos == 1 ? " centavo" : " centavos");
		}
		return texto.length() == 0 ? "zero reais" : texto.toString();
	}

	/**
	 * Requires numero > 0; with zero, grupos stays empty and grupos.get(0) throws.
	 */
	private String inteiro(long numero) {
		List<Integer> grupos = new ArrayList<Integer>();
		// Groups are stored lowest first, so 1250 becomes [250, 1] and each list index is the
		// scale.
		for (long resto = numero; resto > 0; resto /= 1000) {
			grupos.add((int) (resto % 1000));
		}
		// ultimo is the index of the lowest non-zero group: 0 for 2500 ([500, 2]) and 2 for
		// 1000000 ([0, 0, 1]).
		int ultimo = 0;
		while (grupos.get(ultimo) == 0) {
			ultimo++;
		}
		StringBuilder texto = new StringBuilder();
		for (int escala = grupos.size() - 1; escala >= 0; escala--) {
			int grupo = grupos.get(escala);
			if (grupo == 0) {
				continue;
			}
			if (texto.length() > 0) {
				// O ultimo grupo nao zero entra com "e" quando e menor que cem ou uma centena redonda.
				texto.append(escala == ultimo && (grupo < 100 || grupo % 100 == 0) ? " e " : " ");
			}
			// One thousand is plain "mil", giving "mil e um" for 1001, while 2000 goes through
			// centena and becomes "dois mil".
			if (escala == 1 && grupo == 1) {
				texto.append("mil");
			} else {
				texto.append(centena(grupo));
				if (escala > 0) {
					// ESCALAS stops at index 4 (trilhões), so a group at index 5, from 10^15 reais
					// up, would index past the table.
					texto.append(" ").append(ESCALAS[escala][grupo == 1 ? 0 : 1]);
				}
			}
		}
		return texto.toString();
	}

	private String centena(int numero) {
		// Exactly 100 is "cem"; otherwise CENTENAS gives "cento", as in 150, "cento e cinquenta".
		if (numero == 100) {
			return "cem";
		}
		List<String> partes = new ArrayList<String>();
		if (numero >= 100) {
			partes.add(CENTENAS[numero / 100]);
		}
		int dezena = numero % 100;
		if (dezena >= 20) {
			partes.add(DEZENAS[dezena / 10]);
			if (dezena % 10 > 0) {
				partes.add(UNIDADES[dezena % 10]);
			}
		} else if (dezena > 0) {
			partes.add(UNIDADES[dezena]);
		}
		StringBuilder texto = new StringBuilder();
		for (String parte : partes) {
			// Parts are joined with " e ", so 345 becomes "trezentos e quarenta e cinco".
			texto.append(texto.length() == 0 ? "" : " e ").append(parte);
		}
		return texto.toString();
	}
}
