/*
 * Exercises the signal-redirection helper through AplicacaoWeb: each test builds a request for one
 * numbered action, runs it with executar and reads the forwarded JSP and the request or session
 * attributes it leaves. Each action is first run under the "cliente" login with the UC10 page
 * context and then under a "novo" login built by acaoSemPagina, whose results are refusal
 * messages. In the direction test, action 2 runs on the same session before the all=S request, and
 * action 2 is what fills the session's vLista.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Gerenciadora;
import br.com.prinevex.portal.integration.dto.Veiculo;

public class DirecionarSinalGerenciadorasServletHelperTest {

	private static final String URL = "/DirecionarSinalGerenciadorasServletHelper";

	/**
	 * JUnit 4 creates a new test instance for each test method, so each test gets its own
	 * AplicacaoWeb and no state carries over between tests.
	 */
	private final AplicacaoWeb aplicacao;

	public DirecionarSinalGerenciadorasServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	/**
	 * Takes the session from the caller so that one login can be reused across several actions in
	 * the same test.
	 */
	private MockHttpServletRequest acao(String acao, HttpSession sessao) {
		return aplicacao.acao(URL, sessao, "Cliente", "Corporativo/UC10/dv01", acao);
	}

	/**
	 * Used by every test in this class to reach the failing branch of each action, with a fresh
	 * "novo" login on each call.
	 */
	private MockHttpServletRequest clienteNovo(String acao) throws Exception {
		return aplicacao.acaoSemPagina(URL, aplicacao.login("novo", "CL"), acao);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void veiculoValidado() throws Exception {
		MockHttpServletRequest req = acao("1", aplicacao.login("cliente", "CL"));
		req.setParameter("numeroPlaca", "ABC1D23");
		// Action 1 answers with the JSON view and the vehicles matching the plate. The same plate
		// under the novo login gives the not-found message instead.
		assertEquals("/pages/commons/json/direcionarSinalGerenciadora.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("9BM958074KB123456", ((List<Veiculo>) req.getAttribute("veiculos")).get(0).getChassi());

		req = clienteNovo("1");
		req.setParameter("numeroPlaca", "ABC1D23");
		aplicacao.executar(req);
		assertEquals("Veículo não encontrado para o cliente.", req.getAttribute("mensagem"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void veiculosDoDirecionamentoGuardadosNaSessao() throws Exception {
		HttpSession cliente = aplicacao.login("cliente", "CL");
		MockHttpServletRequest req = acao("2", cliente);
		// Both filters are sent as empty strings, and a list still comes back, so blank filters
		// are not treated as an error.
		req.setParameter("numeroPlaca", "");
		req.setParameter("numeroChassi", "");
		aplicacao.executar(req);
		assertEquals("Gerenciadora Alfa", ((List<Veiculo>) req.getAttribute("veiculosLista")).get(0).getGerenciadora().getNome());
		// The same result is also kept in the session under vLista. Index 1 checks that more than
		// the first vehicle was stored.
		assertEquals("XYZ9K87", ((List<Veiculo>) cliente.getAttribute("vLista")).get(1).getPlaca());

		req = clienteNovo("2");
		aplicacao.executar(req);
		assertEquals("Nenhum veículo com direcionamento de sinal.", req.getAttribute("mensagem"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void gerenciadoras() throws Exception {
		MockHttpServletRequest req = acao("3", aplicacao.login("cliente", "CL"));
		// A one-letter name filter is enough to return at least two managers.
		req.setParameter("nameGerenciadora", "a");
		aplicacao.executar(req);
		assertEquals("Beta Gerenciamento de Risco", ((List<Gerenciadora>) req.getAttribute("gerenciadoras")).get(1).getNome());

		req = clienteNovo("3");
		aplicacao.executar(req);
		assertEquals("Nenhuma gerenciadora encontrada.", req.getAttribute("mensagem"));
	}

	@Test
	public void direcionamentoDeUmVeiculoOuDeTodosOsConsultados() throws Exception {
		HttpSession cliente = aplicacao.login("cliente", "CL");
		MockHttpServletRequest req = acao("4", cliente);
		req.setParameter("contratoId", "700101");
		req.setParameter("idVeiculo", "5001");
		req.setParameter("idGerenciadora", "62");
		req.setParameter("numOpcao", "1");
		// The request field is dataInicial, but its value is checked in the XML sent to
		// submeterDirecionamentoSinal under dataLimite, and horaLimite is checked the same way. An
		// empty mensagem marks success.
		req.setParameter("dataInicial", "28/02/2026");
		req.setParameter("horaLimite", "18:30");
		req.setParameter("encerrar", "submeter");
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("", req.getAttribute("mensagem"));
		assertEquals("28/02/2026", AplicacaoWeb.enviadoNoXml("submeterDirecionamentoSinal", 2, "//dataLimite"));
		assertEquals("18:30", AplicacaoWeb.enviadoNoXml("submeterDirecionamentoSinal", 2, "//horaLimite"));

		// Action 2 runs first on the same session so that vLista is filled before the all=S
		// request, which carries no vehicle id of its own.
		aplicacao.executar(acao("2", cliente));
		req = acao("4", cliente);
		req.setParameter("all", "S");
		req.setParameter("encerrar", "encerramento");
		aplicacao.executar(req);
		assertEquals("", req.getAttribute("mensagem"));

		// With only encerrar=submeter set, the novo login is refused with the delinquency message.
		req = clienteNovo("4");
		req.setParameter("encerrar", "submeter");
		aplicacao.executar(req);
		assertEquals("Direcionamento não permitido para cliente inadimplente.", req.getAttribute("mensagem"));
	}

	@Test
	public void inadimplenciaDoCliente() throws Exception {
		MockHttpServletRequest req = acao("5", aplicacao.login("cliente", "CL"));
		aplicacao.executar(req);
		// Action 5 reports the overdue days as an Integer and the flag as a Boolean. For cliente
		// these are 0 and false.
		assertEquals(Integer.valueOf(0), req.getAttribute("dias"));
		assertEquals(Boolean.FALSE, req.getAttribute("inadimplente"));

		req = clienteNovo("5");
		aplicacao.executar(req);
		assertEquals("Cliente não encontrado.", req.getAttribute("mensagem"));
	}
}
