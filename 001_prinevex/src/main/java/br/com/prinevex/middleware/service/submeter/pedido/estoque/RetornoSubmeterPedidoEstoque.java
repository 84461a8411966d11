package br.com.prinevex.middleware.service.submeter.pedido.estoque;

import br.com.prinevex.middleware.service.dto.Retorno;
import java.io.Serializable;
import java.math.BigInteger;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoSubmeterPedidoEstoque extends Retorno implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * BigInteger has no upper bound, so numbers beyond Long.MAX_VALUE (9223372036854775807) still
	 * fit.
	 */
	private BigInteger numeroPedido;

	public BigInteger getNumeroPedido() {
		return numeroPedido;
	}

	public void setNumeroPedido(BigInteger numeroPedido) {
		this.numeroPedido = numeroPedido;
	}
}
