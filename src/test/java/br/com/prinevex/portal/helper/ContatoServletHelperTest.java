/*
 * Sends a contact message through action 1 of /ContatoServletHelper. enviar requires the forward
 * to the JSON protocol page whether motivos parses or not. It then yields either the protocol
 * number or an error text.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;

public class ContatoServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession cliente;

	public ContatoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		cliente = aplicacao.login("cliente", "CL");
	}

	private MockHttpServletRequest enviar(String motivo) throws Exception {
		MockHttpServletRequest req = aplicacao.acao("/ContatoServletHelper", cliente, "Cliente", "Corporativo/UC11/dv01", "1", "nome", "João", "mensagem",
				"Preciso da segunda via", "motivos", motivo);
		assertEquals("/pages/commons/json/recuperarProtocoloContato.jsp", aplicacao.executar(req).getForwardedUrl());
		return req;
	}

	@Test
	public void mensagemEnviadaDevolveOProtocolo() throws Exception {
		assertEquals(Long.valueOf(202612120001L), enviar("1").getAttribute("numeroProtocolo"));
	}

	@Test
	public void motivoInvalidoViraMensagemDeErro() throws Exception {
		// A non-numeric motivos makes the number parse fail. The exception text is then wrapped as
		// Erro [...] in mensagem while the request still forwards normally.
		assertEquals("Erro [For input string: \"duvida\"]", enviar("duvida").getAttribute("mensagem"));
	}
}
