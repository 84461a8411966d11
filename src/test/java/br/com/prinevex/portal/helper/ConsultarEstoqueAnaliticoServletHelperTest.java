/*
 * Runs action 1 of /ConsultarEstoqueAnaliticoServletHelper for a representative logged in under a
 * given code. It checks either the listed stock groups or the middleware error that is turned into
 * mensagem.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.GrupoImobilizado;

public class ConsultarEstoqueAnaliticoServletHelperTest {

	private final AplicacaoWeb aplicacao;

	public ConsultarEstoqueAnaliticoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	/**
	 * The codigoRepresentante parameter stays 3001 in both tests and only the login code changes,
	 * so the different outcome for 3999 comes from the session.
	 */
	private MockHttpServletRequest consultar(long representante) throws Exception {
		MockHttpServletRequest req = aplicacao.acao("/ConsultarEstoqueAnaliticoServletHelper", aplicacao.login("representante", "RT", representante),
				"RepresentanteTecnico", "Corporativo/UC35/dv01", "1", "codigoRepresentante", "3001");
		aplicacao.executar(req);
		return req;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void estoquePorGrupoDeImobilizado() throws Exception {
		List<GrupoImobilizado> grupos = (List<GrupoImobilizado>) consultar(3001L).getAttribute("listaGrupoImobilizado");
		assertEquals("Antena GPS AG-10", grupos.get(1).getDescricao());
	}

	@Test
	public void erroDoMiddlewareViraMensagem() throws Exception {
		assertEquals("Representante sem estoque cadastrado.", consultar(3999L).getAttribute("mensagem"));
	}
}
