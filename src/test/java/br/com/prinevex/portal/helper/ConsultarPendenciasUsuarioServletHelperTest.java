/*
 * Runs actions 1 to 4 of /ConsultarPendenciasUsuarioServletHelper in the Cliente profile and
 * checks the attributes each one sets. These cover grace-period quantities, history and pending
 * items for the screen, services done in a date range, the pending items alone, and the routing
 * report. All requests in a test share the session made in the constructor, which JUnit rebuilds
 * for each test method.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.DetalheHistoricoServicoRealizado;
import br.com.prinevex.portal.integration.dto.HistoricoPendenciaUsuario;
import br.com.prinevex.portal.integration.dto.PendenciaUsuario;
import br.com.prinevex.portal.integration.dto.RelatorioDirecionamento;

public class ConsultarPendenciasUsuarioServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession cliente;

	public ConsultarPendenciasUsuarioServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		cliente = aplicacao.login("cliente", "CL");
	}

	/**
	 * Builds the request but does not run it, so a test can set parameters before calling
	 * executar.
	 */
	private MockHttpServletRequest acao(String acao) throws Exception {
		return aplicacao.acao("/ConsultarPendenciasUsuarioServletHelper", cliente, "Cliente", "Corporativo/UC22/dv01", acao);
	}

	@Test
	public void telaTrazCarenciaHistoricoEPendencias() throws Exception {
		MockHttpServletRequest req = acao("1");
		aplicacao.executar(req);

		assertNotNull(req.getAttribute("listaPeriodoCarenciaQuantidade"));
		assertEquals("Veículo ABC1D23 atualizado", ((HistoricoPendenciaUsuario[]) req.getAttribute("historicoPendencias"))[1].getDescricao());
		assertEquals(Long.valueOf(2), ((PendenciaUsuario) req.getAttribute("pendenciasUsuario")).getQuantidadeVeiculosDesatualizados());
	}

	@Test
	public void servicosRealizados() throws Exception {
		MockHttpServletRequest req = acao("2");
		// Both dates are day/month/year strings, here spanning 01/01/2026 to 31/03/2026.
		req.setParameter("dataInicial", "01/01/2026");
		req.setParameter("dataFinal", "31/03/2026");
		aplicacao.executar(req);

		assertEquals("XYZ9K87", ((DetalheHistoricoServicoRealizado[]) req.getAttribute("detalheHistorico"))[1].getPlaca());
	}

	@Test
	public void pendencias() throws Exception {
		MockHttpServletRequest req = acao("3");
		aplicacao.executar(req);

		assertEquals(Boolean.TRUE, ((PendenciaUsuario) req.getAttribute("pendenciasUsuario")).getAtualizacaoCadastral());
	}

	@Test
	public void relatorioDeDirecionamentoComOCliente() throws Exception {
		MockHttpServletRequest req = acao("4");
		// gerenciadoraId packs an id and a name split by a semicolon. The second report row is
		// still expected to name Gerenciadora Norte and to carry client code 1001.
		req.setParameter("gerenciadoraId", "12;Gerenciadora Sul");
		aplicacao.executar(req);

		RelatorioDirecionamento direcionamento = ((RelatorioDirecionamento[]) req.getAttribute("listaDirecionamento"))[1];
		assertEquals("Gerenciadora Norte", direcionamento.getGerenciadora());
		assertEquals(Long.valueOf(1001), direcionamento.getCodigoCliente());
	}
}
