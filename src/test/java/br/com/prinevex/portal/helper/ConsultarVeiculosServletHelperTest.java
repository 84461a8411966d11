/*
 * Checks actions 1 to 3 of /ConsultarVeiculosServletHelper for the SegCorretora profile: paged
 * vehicles from installation requests, a request's history by contract number, and the insurer
 * list. acao logs in again on each call and returns the request without running it, so parameters
 * can be set first.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.Historico;
import br.com.prinevex.portal.integration.dto.SolicitacaoInstalacao;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;

public class ConsultarVeiculosServletHelperTest {

	private final AplicacaoWeb aplicacao;

	public ConsultarVeiculosServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	private MockHttpServletRequest acao(String acao) throws Exception {
		return aplicacao.acao("/ConsultarVeiculosServletHelper", aplicacao.login("seguradora", "SC"), "SegCorretora", "Corporativo/UC02/dv01", acao);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void veiculosDasSolicitacoesPaginados() throws Exception {
		MockHttpServletRequest req = acao("1");
		req.setParameter("dataInicial", "01/01/2026");
		req.setParameter("tipoSeguradora", "31");
		aplicacao.executar(req);
		assertEquals("RTY7U89", ((List<SolicitacaoInstalacao>) req.getAttribute("solicitacoes")).get(1).getVeiculoPlanta().getPlaca());
		assertEquals(Integer.valueOf(2), ((PaginacaoResponse) req.getAttribute("paginacao")).getTotalRegistros());

		req = acao("1");
		// Page 99 has no results, and the expected text repeats the requested page number.
		req.setParameter("pagina", "99");
		aplicacao.executar(req);
		assertEquals("A página 99 não existe.", req.getAttribute("mensagem"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void historicoDaSolicitacao() throws Exception {
		MockHttpServletRequest req = acao("2");
		// History is looked up by numeroContrato 880001, and the second entry must have the
		// situation Concluída.
		req.setParameter("numeroContrato", "880001");
		aplicacao.executar(req);
		assertEquals("Concluída", ((List<Historico>) req.getAttribute("historicos")).get(1).getSituacao());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void seguradoras() throws Exception {
		MockHttpServletRequest req = acao("3");
		aplicacao.executar(req);
		assertEquals("Corretora Atlas", ((List<Combo>) req.getAttribute("listaSeguradora")).get(1).getValue());
	}
}
