/*
 * Runs the service-order search helper as a technical representative. Actions 1 and 2 fill the
 * brand and model combos, action 3 pages through the orders for a date and brand, action 4 loads
 * one order with its items, and action 5 gives a short recent list. One session from the
 * constructor is used for every action in a test.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;

public class PesquisarOrdensServicoServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession representante;

	public PesquisarOrdensServicoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		representante = aplicacao.login("representante", "RT");
	}

	private MockHttpServletRequest acao(String acao) {
		return aplicacao.acao("/PesquisarOrdensServicoServletHelper", representante, "RepresentanteTecnico", "Corporativo/UC32/dv01", acao);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void marcas() throws Exception {
		MockHttpServletRequest req = acao("1");
		aplicacao.executar(req);
		assertEquals("Volkswagen", ((List<Combo>) req.getAttribute("marcas")).get(1).getValue());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void modelosDaMarca() throws Exception {
		MockHttpServletRequest req = acao("2");
		// Models are looked up by the brand code and rendered through the JSON models view rather
		// than a page.
		req.setParameter("codigoMarca", "10");
		assertEquals("/pages/commons/json/listaModelos.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("Toro", ((List<Combo>) req.getAttribute("modelos")).get(1).getValue());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void pesquisaPaginadaOuAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = acao("3");
		req.setParameter("dataInicial", "01/12/2026");
		// The start date and brand are sent together, and two orders match, which the pagination's
		// total confirms.
		req.setParameter("codigoMarca", "20");
		aplicacao.executar(req);
		assertEquals("XYZ9K87", ((List<OrdemServico>) req.getAttribute("ordensServico")).get(1).getVeiculo().getPlaca());
		assertEquals(Integer.valueOf(2), ((PaginacaoResponse) req.getAttribute("paginacao")).getTotalRegistros());

		req = acao("3");
		// With page 9 out of range, the middleware's empty-page wording comes back as the message.
		req.setParameter("pagina", "9");
		aplicacao.executar(req);
		assertEquals("Nenhuma ordem de serviço nesta página", req.getAttribute("mensagem"));
	}

	@Test
	public void detalheComItens() throws Exception {
		MockHttpServletRequest req = acao("4");
		req.setParameter("numeroOS", "70002");
		aplicacao.executar(req);
		OrdemServico ordemServico = (OrdemServico) req.getAttribute("ordemServico");
		assertEquals("Concluida", ordemServico.getStatus());
		// The items array needs at least two entries for index 1 to hold the second item's
		// description.
		assertEquals("Antena GPS", ordemServico.getItens()[1].getDescricao());
	}

	@Test
	public void resumoDosUltimosDias() throws Exception {
		MockHttpServletRequest req = acao("5");
		aplicacao.executar(req);
		assertEquals(2, ((List<?>) req.getAttribute("ordensServicoResumida")).size());
	}
}
