/*
 * Drives the helper at /AtivarEquipamentoVinculoServletHelper through its numbered actions and
 * asserts what each one produces: request attributes, a forward to a JSON message page, or a body
 * written straight to the response. Every request is built through acao, which fixes the servlet
 * path, the profile "RepresentanteTecnico" and the page name in one place. Each request then runs
 * through executar or mensagemJson. Most tests pair a successful call on the default
 * representative session with a failing one. The failing call uses either the unknown order 9999
 * or a session from recusado, and its refusal text is asserted word for word.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Acessorio;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.OpcaoComboPosicaoInstalacao;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.dto.Produto;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;

/**
 * Covers the casts of request attributes to generic lists, which the compiler cannot check.
 */
@SuppressWarnings("unchecked")
public class AtivarEquipamentoVinculoServletHelperTest {

	/**
	 * Forward target of every action that answers with a JSON message; mensagemJson asserts it
	 * before reading the attribute.
	 */
	private static final String MENSAGEM = "/pages/commons/json/mensagem.jsp";
	/**
	 * Shared by actions 2, 4, 6, 8, 11, 12 and 17 when numeroOS or ordoid is 9999.
	 */
	private static final String OS_NAO_ENCONTRADA = "Ordem de serviço não encontrada.";

	/**
	 * JUnit 4 creates a new instance for each test method, so each test gets its own application
	 * and logged-in session.
	 */
	private final AplicacaoWeb aplicacao;
	private final HttpSession representante;

	public AtivarEquipamentoVinculoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		representante = aplicacao.login("representante", "RT");
	}

	/**
	 * Um representante cujos envios o middleware recusa (codigo 3999, usuario 599).
	 */
	private HttpSession recusado() throws Exception {
		HttpSession sessao = aplicacao.login("representante", "RT", 3999L);
		AplicacaoWeb.usuario(sessao).setIdUsuario("599");
		return sessao;
	}

	/**
	 * Parameters are given as alternating names and values, as in "numeroOS", "5001".
	 */
	private MockHttpServletRequest acao(String acao, HttpSession sessao, String... parametros) {
		return aplicacao.acao("/AtivarEquipamentoVinculoServletHelper", sessao, "RepresentanteTecnico", "Corporativo/UC45/dv01", acao, parametros);
	}

	/**
	 * Returns the request rather than the response, because the assertions read attributes the
	 * helper left on it; the forward target is not checked here.
	 */
	private MockHttpServletRequest executar(String acao, HttpSession sessao, String... parametros) throws Exception {
		MockHttpServletRequest req = acao(acao, sessao, parametros);
		aplicacao.executar(req);
		return req;
	}

	/**
	 * Asserts the forward to MENSAGEM before returning the "mensagem" attribute, so a test fails
	 * early if the action answered with another page.
	 */
	private Object mensagemJson(String acao, HttpSession sessao, String... parametros) throws Exception {
		MockHttpServletRequest req = acao(acao, sessao, parametros);
		assertEquals(MENSAGEM, aplicacao.executar(req).getForwardedUrl());
		return req.getAttribute("mensagem");
	}

	@Test
	public void pesquisaOrdensDeServicoParaAtivacao() throws Exception {
		// Action 1 with a start date lists orders: the second entry is order 5002, and the
		// pagination reports 2 records in total.
		MockHttpServletRequest req = executar("1", representante, "dataInicial", "01/03/2026");
		assertEquals(Long.valueOf(5002), ((List<OrdemServico>) req.getAttribute("ordensServico")).get(1).getNumero());
		assertEquals(Boolean.TRUE, req.getAttribute("realizarTeste"));
		assertEquals(Boolean.TRUE, req.getAttribute("retiradaEquipamento"));
		assertEquals(2, ((PaginacaoResponse) req.getAttribute("paginacao")).getTotalRegistros().intValue());

		// Asking for page 9999 gives back an inventory message instead of results.
		assertEquals("Inventario", executar("1", representante, "pagina", "9999").getAttribute("mensagemInventario"));
	}

	@Test
	public void detalhaAOrdemComARedeDeAcessorios() throws Exception {
		MockHttpServletRequest req = executar("2", representante, "numeroOS", "5001");
		assertEquals("ABC1D23", ((OrdemServico) req.getAttribute("ordemServico")).getVeiculo().getPlaca());
		assertEquals(Boolean.TRUE, req.getAttribute("isPossuiRedeAcessorio"));

		assertEquals(OS_NAO_ENCONTRADA, executar("2", representante, "numeroOS", "9999").getAttribute("mensagem"));
	}

	@Test
	public void validaOCpfDoInstalador() throws Exception {
		// A valid CPF leaves an empty message, not null, unlike actions 5, 7, 13, 15, 16 and 35,
		// which leave no message attribute on success.
		assertEquals("", mensagemJson("3", representante, "numeroOS", "5001", "numeroCPF", "123.456.789-09"));
		assertEquals("CPF do instalador não cadastrado para o representante.", mensagemJson("3", recusado(), "numeroOS", "5001", "numeroCPF", "1"));
	}

	@Test
	public void recuperaOEquipamentoESeusLocais() throws Exception {
		MockHttpServletRequest req = executar("4", representante, "numeroOS", "5001");
		assertEquals("A0012345", ((Equipamento) req.getAttribute("equipamento")).getNumeroSerial());
		assertEquals(Boolean.TRUE, req.getAttribute("equipamentoVinculado"));
		assertEquals("Console central", ((List<Combo>) req.getAttribute("locaisInstalacaoAntenaGSM")).get(1).getValue());

		assertEquals(OS_NAO_ENCONTRADA, executar("4", representante, "numeroOS", "9999").getAttribute("mensagem"));
	}

	@Test
	public void vinculaOEquipamento() throws Exception {
		assertNull(mensagemJson("5", representante, "numeroOS", "5001", "numeroSerial", "A0012345", "codigoLocalInstalacaoEquipamento", "1"));
		// The refused call sends only numeroOS and still reaches the stock refusal.
		assertEquals("Serial do equipamento não pertence ao estoque do representante.", mensagemJson("5", recusado(), "numeroOS", "5001"));
	}

	@Test
	public void recuperaOProximoAcessorio() throws Exception {
		// For order 5001 the next accessory is 310. The call returns 2 accessories, and
		// totalAcessorios is 3, compared as an autoboxed Integer, while numeroContrato is a Long.
		MockHttpServletRequest req = executar("6", representante, "numeroOS", "5001", "tipoSubmeter", "I", "idServico", "77");
		assertEquals(Long.valueOf(310), ((Acessorio) req.getAttribute("acessorio")).getCodigo());
		assertEquals(2, ((Acessorio[]) req.getAttribute("acessorios")).length);
		assertEquals("Baú", ((List<Combo>) req.getAttribute("locaisInstalacaoAcessorio")).get(1).getValue());
		assertEquals("Entrada 2", ((List<Combo>) req.getAttribute("portas")).get(1).getValue());
		assertEquals(Long.valueOf(700301), req.getAttribute("numeroContrato"));
		assertEquals(3, req.getAttribute("totalAcessorios"));

		// Order 5002 is the one that fills opcoesComboPosicao, here with three installation
		// positions.
		req = executar("6", representante, "numeroOS", "5002");
		List<OpcaoComboPosicaoInstalacao> posicoes = (List<OpcaoComboPosicaoInstalacao>) req.getAttribute("opcoesComboPosicao");
		assertEquals(3, posicoes.size());
		assertEquals("Eixo 2 Direito Externo", posicoes.get(2).getDescricao());

		assertEquals(OS_NAO_ENCONTRADA, executar("6", representante, "numeroOS", "9999").getAttribute("mensagem"));
	}

	@Test
	public void vinculaUmAcessorio() throws Exception {
		assertNull(mensagemJson("7", representante, "numeroOS", "5001", "codigoItem", "9101", "numeroSerial", "SP-1001", "tipoSubmeter", "V"));
		assertEquals("Serial do acessório não pertence ao estoque do representante.", mensagemJson("7", recusado(), "numeroOS", "5001"));
	}

	@Test
	public void listaOsAcessoriosDaOrdem() throws Exception {
		MockHttpServletRequest req = executar("8", representante, "numeroOS", "5001");
		assertEquals("SP-1001", ((Acessorio[]) req.getAttribute("acessoriosSerial"))[0].getNumeroSerial());
		assertEquals(2, ((Acessorio[]) req.getAttribute("acessoriosQuantidade")).length);
		assertEquals(5, ((List<?>) req.getAttribute("combosPosicaoSensorPneu")).size());

		assertEquals(OS_NAO_ENCONTRADA, executar("8", representante, "numeroOS", "9999").getAttribute("mensagem"));
	}

	@Test
	public void listaOsMateriaisEmEstoque() throws Exception {
		assertEquals("Fita isolante", ((Produto[]) executar("9", representante, "numeroOS", "5001").getAttribute("produtos"))[1].getDescricao());
		assertEquals("Representante sem estoque cadastrado.", executar("9", recusado(), "numeroOS", "5001").getAttribute("mensagem"));
	}

	/**
	 * Action 10 sends quantities as produto_<code> fields, 2 for 601 and 0 for 602, plus
	 * grupo_id_602. The forward to envioConfigMensagem.jsp is asserted for success and refusal
	 * alike.
	 */
	private MockHttpServletRequest submeterMateriais(HttpSession sessao, String numeroOS) throws Exception {
		MockHttpServletRequest req = acao("10", sessao, "numeroOS", numeroOS, "numeroCPF", "12345678909", "produto_601", "2", "produto_602", "0", "grupo_id_602", "3");
		assertEquals("/pages/commons/json/envioConfigMensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		return req;
	}

	@Test
	public void submeteOsMateriaisEEnviaAConfiguracaoParaAFila() throws Exception {
		// The success text depends on the order: 5001 goes to the configuration queue, while 5003
		// closes the order.
		assertEquals("Operação realizada com sucesso, equipamento enviado para a fila de embarque de configurações.",
				submeterMateriais(representante, "5001").getAttribute("mensagemSucesso"));
		assertEquals("Operação realizada com sucesso e ordem de serviço encerrada.", submeterMateriais(representante, "5003").getAttribute("mensagemSucesso"));
	}

	@Test
	public void materiaisRecusadosNaoEncerramAOrdem() throws Exception {
		// Order 5003, which closes on success, leaves no mensagemSucesso when the refused session
		// submits it; only mensagem carries the stock error.
		MockHttpServletRequest req = submeterMateriais(recusado(), "5003");
		assertEquals("Quantidade maior que o estoque do representante.", req.getAttribute("mensagem"));
		assertNull(req.getAttribute("mensagemSucesso"));
	}

	@Test
	public void recuperaAsInformacoesTecnicas() throws Exception {
		// Contract 700301 is the same number action 6 returned for order 5001.
		MockHttpServletRequest req = executar("11", representante, "numeroOS", "5001", "numeroContrato", "700301");
		assertEquals("MTC 700", ((Equipamento) req.getAttribute("equipamento")).getModelo());
		assertEquals(4, ((List<?>) req.getAttribute("acessorios")).size());
		assertEquals("Teclado de mensagens", ((Combo[]) req.getAttribute("acessoriosInclusao"))[1].getValue());
		assertEquals(Boolean.TRUE, req.getAttribute("isPossuiRedeAcessorio"));

		assertEquals(OS_NAO_ENCONTRADA, executar("11", representante, "numeroOS", "9999", "numeroContrato", "700301").getAttribute("mensagem"));
	}

	@Test
	public void listaOsMotivosDeRetirada() throws Exception {
		assertEquals("Pedido do cliente", ((Combo[]) executar("12", representante, "numeroOS", "5001").getAttribute("motivosRetirada"))[1].getValue());
		assertEquals(OS_NAO_ENCONTRADA, executar("12", representante, "numeroOS", "9999").getAttribute("mensagem"));
	}

	@Test
	public void excluiUmAcessorio() throws Exception {
		assertNull(mensagemJson("13", representante, "numeroOS", "5001", "codigoAcessorio", "310"));
		assertEquals("Usuário sem permissão para excluir acessórios.", mensagemJson("13", recusado(), "numeroOS", "5001", "codigoAcessorio", "310"));
	}

	@Test
	public void listaOsAcessoriosParaInclusao() throws Exception {
		// Action 14 takes no parameters; the accessory list depends only on the session.
		assertEquals("Botão de pânico", ((Combo[]) executar("14", representante).getAttribute("acessorios"))[0].getValue());
		assertEquals("Representante sem acessórios liberados para inclusão.", executar("14", recusado()).getAttribute("mensagem"));
	}

	@Test
	public void substituiUmAcessorio() throws Exception {
		assertNull(mensagemJson("15", representante, "numeroOS", "5001", "codigoItem", "9101", "codigoAcessorioInicial", "310", "codigoAcessorio", "311"));
		assertEquals("Serial do acessório não pertence ao estoque do representante.", mensagemJson("15", recusado(), "numeroOS", "5001"));
	}

	@Test
	public void trocaUmAcessorio() throws Exception {
		assertNull(mensagemJson("16", representante, "numeroOS", "5001", "codigoItem", "9101", "codigoAcessorio", "310"));
		assertEquals("Serial do acessório não pertence ao estoque do representante.", mensagemJson("16", recusado(), "numeroOS", "5001"));
	}

	@Test
	public void escreveOsAcessoriosRestritosEmJson() throws Exception {
		// Action 17 writes JSON straight into the response instead of forwarding, so content type
		// and body are read from the response. Its parameters are named ordoid and obroid, and the
		// body is trimmed so only the JSON text is compared.
		MockHttpServletResponse resp = aplicacao.executar(acao("17", representante, "ordoid", "5001", "obroid", "12"));
		assertEquals("application/json", resp.getContentType());
		assertEquals("[{\"codigo\":330,\"descricao\":\"Botão de pânico\"},{\"codigo\":340,\"descricao\":\"Teclado de mensagens\"}]", resp.getContentAsString().trim());

		// For an unknown order the body stays empty and the message goes to the request attribute
		// instead.
		MockHttpServletRequest req = acao("17", representante, "ordoid", "9999");
		assertEquals("", aplicacao.executar(req).getContentAsString());
		assertEquals(OS_NAO_ENCONTRADA, req.getAttribute("mensagem"));
	}

	@Test
	public void escreveSeETrocaDeEquipamento() throws Exception {
		// Action 18 answers with a bare "true" in the body.
		assertEquals("true", aplicacao.executar(acao("18", representante, "ordoid", "5001")).getContentAsString().trim());
	}

	@Test
	public void escreveSeAPosicaoDoSensorEstaLivre() throws Exception {
		// Action 33 reads the order from numOS rather than numeroOS.
		assertEquals("true", aplicacao.executar(acao("33", representante, "numOS", "5002", "posicao", "1")).getContentAsString().trim());
	}

	@Test
	public void listaAsObrigacoesDaRedeDeAcessorios() throws Exception {
		// Entry 1 is compared with a plain String, so this combo list holds strings rather than
		// Combo objects.
		assertEquals("Rede de acessórios serial", ((List<?>) executar("34", representante, "numeroContrato", "700301").getAttribute("combo")).get(1));
		// Without numeroContrato the listing fails with this message.
		assertEquals("Erro ao listar rede acessorio", executar("34", representante).getAttribute("mensagem"));
	}

	@Test
	public void enviaARedeDeAcessoriosAoServidorDeComandos() throws Exception {
		// Network fields are named rede<n>_<field>: an adapter serial, and for input IN2 a port
		// and a serial. The second call has a space in the adapter serial and a port with no
		// serial on IN1, and it is rejected as invalid parameters.
		assertNull(mensagemJson("35", representante, "numeroOS", "5001", "rede1_serial_adaptador", "AD-01", "rede1_IN2_porta", "5", "rede1_IN2_serial", "S-9"));
		assertEquals("Parametros invalidos para rede de acessorios", mensagemJson("35", representante, "numeroOS", "5001", "rede1_serial_adaptador", "AD 01", "rede1_IN1_porta", "5"));
	}
}
