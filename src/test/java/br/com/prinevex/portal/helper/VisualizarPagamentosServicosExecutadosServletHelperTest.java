/*
 * Checks the period payments action of the services-executed payments helper under the
 * RepresentanteTecnico profile. It runs once with the logged-in user and once after changing that
 * user's client code in the same session, which turns the payment list into a message.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.NotaFiscal;

public class VisualizarPagamentosServicosExecutadosServletHelperTest {

	private final AplicacaoWeb aplicacao;

	public VisualizarPagamentosServicosExecutadosServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	private MockHttpServletRequest acao(HttpSession sessao) {
		// Every request asks for action 1 over the same fixed date range, so only the session
		// differs between the two runs.
		return aplicacao.acao("/VisualizarPagamentosServicosExecutadosServletHelper", sessao, "RepresentanteTecnico", "Corporativo/UC44/dv01", "1",
				"dataInicial", "01/02/2026", "dataFinal", "31/03/2026");
	}

	@SuppressWarnings("unchecked")
	@Test
	public void pagamentosDoPeriodoOuAMensagemDoMiddleware() throws Exception {
		HttpSession sessao = aplicacao.login("representante", "RT");
		MockHttpServletRequest req = acao(sessao);
		aplicacao.executar(req);
		assertEquals(Long.valueOf(33102), ((List<NotaFiscal>) req.getAttribute("pagamentos")).get(1).getNumero());

		// The user is changed in place in the session, so the next request built from it queries
		// client 3999.
		AplicacaoWeb.usuario(sessao).setCodigoCliente(3999L);
		req = acao(sessao);
		aplicacao.executar(req);
		assertEquals("Nenhum pagamento no período.", req.getAttribute("mensagem"));
	}
}
