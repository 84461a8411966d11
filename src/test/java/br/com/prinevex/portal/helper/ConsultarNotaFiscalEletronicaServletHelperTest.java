/*
 * Checks that action 1 of /ConsultarNotaFiscalEletronicaServletHelper redirects a logged-in client
 * to the invoice site, with the client document in the query string, and that the novo login gets
 * no redirect.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;

public class ConsultarNotaFiscalEletronicaServletHelperTest {

	@Test
	public void redirecionaAoSiteDaNotaComODocumentoDoCliente() throws Exception {
		AplicacaoWeb aplicacao = new AplicacaoWeb();
		MockHttpServletRequest req = aplicacao.acao("/ConsultarNotaFiscalEletronicaServletHelper", aplicacao.login("cliente", "CL"), "Cliente",
				"Corporativo/UC08/dv01", "1");
		assertEquals("https://www.nf-eletronica.com.br/cliente_CLIENT_ID.asp?a=1234567000190&p=J", aplicacao.executar(req).getRedirectedUrl());

		// acaoSemPagina builds the request without the profile and page arguments, and the novo
		// user is expected to get no redirect.
		req = aplicacao.acaoSemPagina("/ConsultarNotaFiscalEletronicaServletHelper", aplicacao.login("novo", "CL"), "1");
		assertNull(aplicacao.executar(req).getRedirectedUrl());
	}
}
