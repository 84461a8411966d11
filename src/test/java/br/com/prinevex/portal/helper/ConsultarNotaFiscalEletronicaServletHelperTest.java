package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;

public class ConsultarNotaFiscalEletronicaServletHelperTest {

	@Test
	public void redirecionaAoSiteDaNotaComODocumentoDoCliente() throws Exception {
		AplicacaoWeb aplicacao = new AplicacaoWeb();
		MockHttpServletRequest req = aplicacao.requisicao("/ConsultarNotaFiscalEletronicaServletHelper", aplicacao.login("cliente", "CL"),
				"Cliente", "Corporativo/UC08/dv01");
		req.setParameter("acao", "1");
		assertEquals("http://www.nf-eletronica.com.br/cliente_CLIENT_ID.asp?a=1234567000190&p=J", aplicacao.executar(req).getRedirectedUrl());

		HttpSession novo = aplicacao.login("novo", "CL");
		req = aplicacao.requisicao("/ConsultarNotaFiscalEletronicaServletHelper");
		req.setSession(novo);
		req.setParameter("acao", "1");
		assertNull(aplicacao.executar(req).getRedirectedUrl());
	}
}
