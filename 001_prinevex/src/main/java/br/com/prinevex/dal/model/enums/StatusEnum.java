package br.com.prinevex.dal.model.enums;

/**
 * Situacao de um teste do equipamento.
 */
public enum StatusEnum {

	PENDENTE("P"), ENVIADO("E"), APROVADO("A"), REPROVADO("R"), CANCELADO("C");

	private final String codigo;

	private StatusEnum(String codigo) {
		this.codigo = codigo;
	}

	public String getCodigo() {
		return codigo;
	}

	/**
	 * O status pelo codigo ou pelo nome; null quando nao existe.
	 */
	public static StatusEnum getBy(String status) {
		for (StatusEnum valor : values()) {
			// "a", "A" and "aprovado" all return APROVADO. A null input matches nothing, so the
			// method returns null.
			if (valor.codigo.equalsIgnoreCase(status) || valor.name().equalsIgnoreCase(status)) {
				return valor;
			}
		}
		return null;
	}
}
