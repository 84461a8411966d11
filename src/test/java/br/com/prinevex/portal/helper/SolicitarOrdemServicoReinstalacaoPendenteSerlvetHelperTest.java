/*
 * Exercises the pending-reinstallation helper with the insurer/broker profile. Action 1 loads
 * vehicles awaiting reinstallation and the contracts of removed vehicles, and action 2 creates the
 * reinstallation order. Every request carries vehicle 7301 and removed-vehicle contract 620011 and
 * uses the constructor's session. Setting that session's customer code to 2002 makes both actions
 * answer with messages instead.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.dto.Veiculo;

public class SolicitarOrdemServicoReinstalacaoPendenteSerlvetHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession seguradora;

	public SolicitarOrdemServicoReinstalacaoPendenteSerlvetHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		seguradora = aplicacao.login("seguradora", "SC");
	}

	private MockHttpServletRequest acao(String acao) {
		return aplicacao.acao("/SolicitarOrdemServicoReinstalacaoPendenteSerlvetHelper", seguradora, "SegCorretora", "Corporativo/UC30/dv01", acao,
				"veiculoReislatacao", "7301", "codContratoVeiculoRetirada", "620011");
	}

	@Test
	public void carregaVeiculosParaReinstalacaoEContratosRetirados() throws Exception {
		MockHttpServletRequest req = acao("1");
		aplicacao.executar(req);
		assertEquals("BRA2E19", ((Veiculo[]) req.getAttribute("listaVeiculosReinstalacao"))[0].getPlaca());
		assertEquals(Long.valueOf(620012), ((Contrato[]) req.getAttribute("listaContratoVeiculosRetirada"))[1].getNumeroContrato());
	}

	@Test
	public void geraAOrdemDeServico() throws Exception {
		MockHttpServletRequest req = acao("2");
		assertEquals("/pages/commons/json/recuperarOSReinstalacao.jsp", aplicacao.executar(req).getForwardedUrl());
		// Vehicle 7301 with contract 620011 yields order 880612.
		assertEquals(Long.valueOf(880612), ((OrdemServico) req.getAttribute("ordemServicoReinstalacao")).getNumero());
		// Success is an empty string, not null.
		assertEquals("", req.getAttribute("mensagem"));
	}

	@Test
	public void mensagensDoMiddlewareParaOutraSeguradora() throws Exception {
		// The changed user stays in the session, so it applies to both requests below.
		AplicacaoWeb.usuario(seguradora).setCodigoCliente(2002L);
		MockHttpServletRequest req = acao("1");
		aplicacao.executar(req);
		assertEquals("Nenhum veículo retirado.", req.getAttribute("mensagem"));

		req = acao("2");
		aplicacao.executar(req);
		assertEquals("Veículo já possui ordem de reinstalação.", req.getAttribute("mensagem"));
	}
}
