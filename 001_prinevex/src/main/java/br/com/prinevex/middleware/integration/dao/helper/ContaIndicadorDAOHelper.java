package br.com.prinevex.middleware.integration.dao.helper;

import br.com.prinevex.portal.integration.dto.ContaIndicador;
import java.math.BigDecimal;

/**
 * Converte os XMLs do middleware nos DTOs do portal, e estes nos XMLs que o middleware recebe.
 */
public class ContaIndicadorDAOHelper extends XmlDAOHelper {

	public ContaIndicador[] createArrayContaIndicador(String xml) throws Exception {
		// The list is looked up under the contasIndicador element.
		return lerLista(xml, "contasIndicador", ContaIndicador.class);
	}

	public BigDecimal createValorTotal(String xml) throws Exception {
		String valorTotal = lerValor(xml, "valorTotal");
		// A missing value gives null, not zero. Text that is not a decimal number makes BigDecimal
		// throw NumberFormatException. For example, "150.75" becomes 150.75 with scale 2.
		return valorTotal == null ? null : new BigDecimal(valorTotal);
	}
}
