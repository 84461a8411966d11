/*
 * Calls the pilot-test helper as a representative and checks each action's raw JSON body and
 * status code. Actions answer with 200 and a JSON value, or with 400 and a quoted JSON string that
 * carries the error message. Several actions take the tests as a JSON array in the testes
 * parameter.
 */
package br.com.prinevex.portal.helper;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

import br.com.prinevex.portal.AplicacaoWeb;

/**
 * Cada teste usa uma aplicacao nova, e portanto um servlet em que nenhuma outra acao rodou.
 */
public class PilotoTestesServletHelperTest {

	/**
	 * Two tests, each with a numeric ID and a ticket. The cancel and status-update actions reuse
	 * this array.
	 */
	private static final String TESTES = "[{\"cntioid\":101,\"ticket\":\"T-6001\"},{\"cntioid\":103,\"ticket\":\"T-6002\"}]";

	private final AplicacaoWeb aplicacao;
	private final HttpSession sessao;

	public PilotoTestesServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		sessao = aplicacao.login("representante", "RT");
	}

	/**
	 * Executa a acao, com os parametros dados aos pares (nome, valor), como os formularios da pagina
	 * a enviam.
	 */
	private MockHttpServletResponse executar(String acao, String... parametros) throws Exception {
		// The pairs are passed on as a flat varargs array, so an odd count would leave the last
		// name without a value.
		return aplicacao.executar(aplicacao.acaoSemPagina("/PilotoTestesServletHelper", sessao, acao, parametros));
	}

	/**
	 * Error bodies are JSON string literals, so the expected text must include its surrounding
	 * quotes.
	 */
	private void erro(String json, MockHttpServletResponse resp) throws Exception {
		assertEquals(400, resp.getStatus());
		assertEquals(json, resp.getContentAsString(UTF_8));
	}

	@Test
	public void testesDaOrdemDeServico() throws Exception {
		String json = executar("15", "numeroOS", "5001", "numeroCPF", "12345678909").getContentAsString(UTF_8);
		assertEquals(true, json.contains("{\"descricao\":\"Acessórios\",\"testes\":[{\"cntioid\":103,"));
		// Order 9999 has no tests. This call also leaves out the CPF parameter that the success
		// case sends.
		erro("\"Ordem de serviço sem testes para o piloto.\"", executar("15", "numeroOS", "9999"));
	}

	@Test
	public void enviaOsTestesPelaOrdemDeServicoDoFormulario() throws Exception {
		MockHttpServletResponse resp = executar("666", "testes", "[{\"cntioid\":101},{\"cntioid\":103}]", "numeroOS", "5001",
				"numeroPlaca", "ABC1D23", "numeroCPF", "12345678909");
		assertEquals(200, resp.getStatus());
		assertEquals(true, resp.getContentAsString(UTF_8).contains("\"ticket\":\"T-6002\""));
		// An empty test list with plate PND1A23 fails on that vehicle's two pending configuration
		// commands, so nothing is sent.
		erro("\"Existem 2 comandos de configuração pendentes para o veículo PND1A23.\"",
				executar("666", "testes", "[]", "numeroOS", "5001", "numeroPlaca", "PND1A23"));
	}

	@Test
	public void cancelaComandosPendentes() throws Exception {
		// The cancelled tests come back with status C. The next call omits testes and must fail
		// with the cancel error.
		assertEquals(true, executar("42", "testes", TESTES, "ordoid", "5001").getContentAsString().contains("\"status\":\"C\""));
		erro("\"Erro ao cancelar comandos pendentes. Entre em contato com o suporte.\"", executar("42", "ordoid", "5001"));
	}

	@Test
	public void mudaOStatus() throws Exception {
		MockHttpServletResponse resp = executar("787", "cntioid", "101", "status", "A");
		assertEquals(200, resp.getStatus());
		// A successful status change answers 200 with an empty body. An unknown test ID gives the
		// 400 error.
		assertEquals("", resp.getContentAsString());
		erro("\"Erro ao alterar o status do teste. Entre em contato com o suporte.\"", executar("787", "cntioid", "9999", "status", "A"));
	}

	@Test
	public void atualizaOStatusPelosTickets() throws Exception {
		assertEquals(true, executar("999", "testes", TESTES).getContentAsString(UTF_8).contains("\"mensagem\":\"Sem resposta do sensor.\""));
		erro("\"Erro ao atualizar os testes. Entre em contato com o suporte.\"", executar("999"));
	}

	@Test
	public void verificaComandosPendentes() throws Exception {
		// With no pending commands the body is the JSON literal null. With pending commands the
		// message comes back as a string.
		assertEquals("null", executar("24", "placa", "ABC1D23").getContentAsString());
		assertEquals("\"Existem 2 comandos de configuração pendentes para o veículo PND1A23.\"",
				executar("24", "placa", "PND1A23").getContentAsString(UTF_8));
	}

	@Test
	public void motivosDeJustificativaNumServletNovo() throws Exception {
		MockHttpServletResponse resp = executar("1000");
		assertEquals(200, resp.getStatus());
		assertEquals("[{\"id\":\"1\",\"descricao\":\"Veículo sem bateria\"},{\"id\":\"2\",\"descricao\":\"Cliente recusou o teste\"}]",
				resp.getContentAsString(UTF_8));
	}

	@Test
	public void justificaTesteNaoRealizadoNumServletNovo() throws Exception {
		// Justifying test 104 with reason 2 answers with the count 1.
		MockHttpServletResponse resp = executar("1001", "id_justificativa", "2", "id_teste", "104");
		assertEquals(200, resp.getStatus());
		assertEquals("1", resp.getContentAsString());
	}

	@Test
	public void tiposDeItemDaOrdemNumServletNovo() throws Exception {
		MockHttpServletResponse resp = executar("1002", "os", "5001");
		assertEquals(200, resp.getStatus());
		// The item types of order 5001 come back as a plain JSON array of numbers.
		assertEquals("[1,3]", resp.getContentAsString());
		erro("\"Ordem de serviço não encontrada.\"", executar("1002", "os", "9999"));
	}
}
