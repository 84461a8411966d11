package br.com.prinevex.middleware.service.submeter.pedido.estoque;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;
import java.math.BigInteger;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoSubmeterPedidoEstoque implements Serializable {

	private static final long serialVersionUID = 1L;

	private Header header;
	private BigInteger numeroPedido;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public BigInteger getNumeroPedido() {
		return numeroPedido;
	}

	public void setNumeroPedido(BigInteger numeroPedido) {
		this.numeroPedido = numeroPedido;
	}
}
