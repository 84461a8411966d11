/*
 * Tests actions 1 to 4 of /ConsultarSolicitacaoInstalacaoServletHelper for the SegCorretora
 * profile: a paged search, detail with insurers and vehicles, the vehicle list, and a status
 * change. Every request goes through acao and targets solicitation 510070, using the session
 * logged in by the constructor. Error paths are reached by changing the session user's client code
 * with setCodigoCliente before building the next request, or by asking for a page past the
 * results.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.SolicitacaoInstalacao;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;

public class ConsultarSolicitacaoInstalacaoServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession seguradora;

	public ConsultarSolicitacaoInstalacaoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		seguradora = aplicacao.login("seguradora", "SC");
	}

	/**
	 * Always adds numeroSolicitacao 510070, so every action here works on the same solicitation.
	 */
	private MockHttpServletRequest acao(String acao) {
		return aplicacao.acao("/ConsultarSolicitacaoInstalacaoServletHelper", seguradora, "SegCorretora", "Corporativo/UC27/dv01", acao,
				"numeroSolicitacao", "510070");
	}

	@SuppressWarnings("unchecked")
	@Test
	public void pesquisaSolicitacoesOuAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = acao("1");
		aplicacao.executar(req);
		assertEquals("Lúcia Prado", ((List<SolicitacaoInstalacao>) req.getAttribute("listaSolicitacoes")).get(1).getSegurado().getNome());
		assertEquals(Integer.valueOf(2), ((PaginacaoResponse) req.getAttribute("paginacao")).getTotalRegistros());

		req = acao("1");
		// A page number past the two registered results gives a message instead of a list.
		req.setParameter("pagina", "9");
		aplicacao.executar(req);
		assertEquals("Nenhuma solicitação encontrada para a página informada.", req.getAttribute("mensagem"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void detalhaASolicitacaoComSeguradorasEVeiculos() throws Exception {
		MockHttpServletRequest req = acao("2");
		aplicacao.executar(req);
		assertEquals("AP-4410", ((SolicitacaoInstalacao) req.getAttribute("solicitacao")).getApolice().getNumeroApolice());
		assertEquals(2, ((List<?>) req.getAttribute("listaSeguradora")).size());
		assertEquals("RST8U90", ((List<Veiculo>) req.getAttribute("listaVeiculos")).get(1).getPlaca());

		// With client 2003 on the shared session, detail is expected to fail in two separate
		// attributes: mensagem for the insurer list and mensagemListaVeiculos for the vehicles.
		AplicacaoWeb.usuario(seguradora).setCodigoCliente(2003L);
		req = acao("2");
		aplicacao.executar(req);
		assertEquals("Cadastro de seguradoras em manutenção.", req.getAttribute("mensagem"));
		assertEquals("Veículos da solicitação indisponíveis.", req.getAttribute("mensagemListaVeiculos"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void listaOsVeiculosDaSolicitacao() throws Exception {
		MockHttpServletRequest req = acao("3");
		aplicacao.executar(req);
		assertEquals("JKL2M34", ((List<Veiculo>) req.getAttribute("listaVeiculos")).get(0).getPlaca());
	}

	@Test
	public void alteraOStatus() throws Exception {
		MockHttpServletRequest req = acao("4");
		req.setParameter("statusSolicitacao", "C");
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("Status alterado com sucesso.", req.getAttribute("mensagem"));
	}

	@Test
	public void mensagensDoMiddlewareParaOutraSeguradora() throws Exception {
		// Client 2002 makes actions 2, 3 and 4 each answer with their own text; each row of
		// esperadas pairs the action code with that text.
		AplicacaoWeb.usuario(seguradora).setCodigoCliente(2002L);
		String[][] esperadas = { { "2", "Solicitação não encontrada." }, { "3", "Solicitação sem veículos." },
				{ "4", "Status não permitido para a solicitação." } };
		for (String[] esperada : esperadas) {
			MockHttpServletRequest req = acao(esperada[0]);
			aplicacao.executar(req);
			assertEquals(esperada[1], req.getAttribute("mensagem"));
		}
	}
}
