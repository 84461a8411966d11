/*
 * Walks the equipment and accessory removal helper through actions 1 to 11 for the technical
 * representative. It checks the data placed on the request and the message shown when the
 * middleware refuses. The constructor's login gives the session reused by the normal requests,
 * while recusado logs in again with code 3999 to get a session whose calls are refused. Each
 * request is built by acao, then run by executar, which returns it for attribute checks, or by
 * json, which also asserts the forwarded JSP. Order 5001 is the known order and 9999 the one that
 * yields the not-found message.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.math.BigInteger;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Acessorio;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.dto.Veiculo;

public class RetirarEquipamentosAcessoriosServletHelperTest {

	private static final String ACESSORIOS_RETIRADA = "/pages/commons/json/recuperaAcessoriosRetirada.jsp";
	/**
	 * Expected text for order 9999 in actions 1, 3, 4, 6, 8 and 11.
	 */
	private static final String OS_NAO_ENCONTRADA = "Ordem de serviço não encontrada.";

	private final AplicacaoWeb aplicacao;
	/**
	 * Session from the constructor login, used by every request that is not meant to be refused.
	 */
	private final HttpSession representante;

	public RetirarEquipamentosAcessoriosServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		representante = aplicacao.login("representante", "RT");
	}

	/**
	 * Um representante cujos envios o middleware recusa (codigo 3999).
	 */
	private HttpSession recusado() throws Exception {
		return aplicacao.login("representante", "RT", 3999L);
	}

	private MockHttpServletRequest acao(String acao, HttpSession sessao, String... parametros) {
		// Trailing parametros are name-value pairs, as calls like "numeroOS", "5001" show; profile
		// and page are fixed for every action.
		return aplicacao.acao("/RetirarEquipamentosAcessoriosServletHelper", sessao, "RepresentanteTecnico", "Corporativo/UC47/dv01", acao, parametros);
	}

	private MockHttpServletRequest executar(String acao, HttpSession sessao, String... parametros) throws Exception {
		MockHttpServletRequest req = acao(acao, sessao, parametros);
		// The response is dropped; callers of executar read only request attributes.
		aplicacao.executar(req);
		return req;
	}

	private MockHttpServletRequest json(String jsp, String acao, HttpSession sessao, String... parametros) throws Exception {
		MockHttpServletRequest req = acao(acao, sessao, parametros);
		// Fails the test at once if the action forwards anywhere but the expected JSON page,
		// before any attribute is checked.
		assertEquals(jsp, aplicacao.executar(req).getForwardedUrl());
		return req;
	}

	@Test
	public void carregaAOrdemDeRetirada() throws Exception {
		// Order 5001 belongs to contract 700301.
		assertEquals(Long.valueOf(700301), ((OrdemServico) executar("1", representante, "numeroOS", "5001").getAttribute("ordemServico")).getContrato().getNumeroContrato());
		assertEquals(OS_NAO_ENCONTRADA, executar("1", representante, "numeroOS", "9999").getAttribute("mensagem"));
	}

	@Test
	public void validaOCpfDoInstalador() throws Exception {
		String jsp = "/pages/commons/json/mensagem.jsp";
		// A matching CPF leaves an empty message, not a null one.
		assertEquals("", json(jsp, "2", representante, "numeroOS", "5001", "numeroCPF", "123.456.789-09").getAttribute("mensagem"));
		// The refused session sends no CPF at all and must get the refusal text for the
		// representative.
		assertEquals("CPF do instalador não cadastrado para o representante.", json(jsp, "2", recusado(), "numeroOS", "5001").getAttribute("mensagem"));
	}

	@Test
	public void carregaOEquipamentoEOsAcessoriosInstalados() throws Exception {
		MockHttpServletRequest req = executar("3", representante, "numeroOS", "5001");
		assertEquals("A0012345", ((Equipamento) req.getAttribute("equipamento")).getNumeroSerial());
		// Accessories come as two arrays: those tracked by serial and those tracked by quantity.
		assertEquals("SP-1001", ((Acessorio[]) req.getAttribute("acessoriosSerial"))[0].getNumeroSerial());
		assertEquals("Painel", ((Acessorio[]) req.getAttribute("acessoriosQuantidade"))[1].getDescricaoLocalInstalacao());

		assertEquals(OS_NAO_ENCONTRADA, executar("3", representante, "numeroOS", "9999").getAttribute("mensagem"));
	}

	@Test
	public void carregaOEquipamentoARetirar() throws Exception {
		assertEquals("MTC 700", ((Equipamento) executar("4", representante, "numeroOS", "5001").getAttribute("equipamento")).getModelo());
		assertEquals(OS_NAO_ENCONTRADA, executar("4", representante, "numeroOS", "9999").getAttribute("mensagem"));
	}

	@Test
	public void confirmaARemocaoDoEquipamento() throws Exception {
		MockHttpServletRequest req = json(ACESSORIOS_RETIRADA, "5", representante, "numeroOS", "5001", "serialEquipamento", "A0012345", "idServico", "77");
		assertEquals("", req.getAttribute("mensagem"));
		// After removing equipment A0012345 for service 77 the counters are 2 remaining of 3
		// total. The expected ints box to Integer and Integer.equals rejects a Long, so the
		// attributes must be Integer.
		assertEquals(2, req.getAttribute("acessoriosRestantesAtual"));
		assertEquals(3, req.getAttribute("totalAcessoriosAtual"));

		// The refused session omits the serial, and the refusal is still rendered through the
		// accessory-removal JSON page.
		assertEquals("Serial do equipamento não pertence ao estoque do representante.",
				json(ACESSORIOS_RETIRADA, "5", recusado(), "numeroOS", "5001").getAttribute("mensagem"));
	}

	@Test
	public void recuperaOProximoAcessorio() throws Exception {
		MockHttpServletRequest req = executar("6", representante, "numeroOS", "5001", "idServico", "77");
		assertEquals("Sensor de porta", ((Acessorio) req.getAttribute("acessorio")).getDescricao());
		// Again compared as an Integer: two accessories remain after the one returned for service
		// 77.
		assertEquals(2, req.getAttribute("acessoriosRestantes"));

		assertEquals(OS_NAO_ENCONTRADA, executar("6", representante, "numeroOS", "9999").getAttribute("mensagem"));
	}

	@Test
	public void retiraUmAcessorio() throws Exception {
		// Accessory 310 with serial SP-1001; the reported total is still 3.
		MockHttpServletRequest req = json(ACESSORIOS_RETIRADA, "7", representante, "numeroOS", "5001", "acessorioId", "310", "numeroSerialAcessorio", "SP-1001");
		assertEquals(3, req.getAttribute("totalAcessoriosAtual"));

		assertEquals("Serial do acessório não pertence ao estoque do representante.",
				json(ACESSORIOS_RETIRADA, "7", recusado(), "numeroOS", "5001").getAttribute("mensagem"));
	}

	@Test
	public void carregaOResumoFinal() throws Exception {
		assertEquals("Botão de pânico", ((Acessorio[]) executar("8", representante, "numeroOS", "5001").getAttribute("acessoriosQuantidade"))[1].getDescricao());
		assertEquals(OS_NAO_ENCONTRADA, executar("8", representante, "numeroOS", "9999").getAttribute("mensagem"));
	}

	@Test
	public void listaOsVeiculosParaReinstalacao() throws Exception {
		// Second vehicle offered for reinstallation.
		assertEquals("CDE3F45", ((Veiculo[]) executar("9", representante, "numeroOS", "5001").getAttribute("listaVeiculosReinstalacao"))[1].getPlaca());
	}

	@Test
	public void geraAOrdemDeReinstalacao() throws Exception {
		String jsp = "/pages/commons/json/recuperarOSReinstalacao.jsp";
		// Vehicle 7101 on order 5001 yields reinstallation order 5101.
		MockHttpServletRequest req = json(jsp, "10", representante, "numeroOS", "5001", "codVaiculoSelecionado", "7101");
		assertEquals(Long.valueOf(5101), ((OrdemServico) req.getAttribute("ordemServicoReinstalacao")).getNumero());

		assertEquals("Veículo sem contrato ativo para reinstalação.", json(jsp, "10", recusado(), "numeroOS", "5001").getAttribute("mensagem"));
	}

	@Test
	public void finalizaComOServicoInformado() throws Exception {
		// Reads the parameters last recorded for recuperarAcessorioAtivacao before the action
		// runs, so assertNotSame below proves a new call happened rather than reading a leftover
		// array.
		Object[] anteriores = MiddlewareServicesLocator.getParametros("recuperarAcessorioAtivacao");
		MockHttpServletRequest req = json(ACESSORIOS_RETIRADA, "11", representante, "numeroOS", "5001", "idServico", "77");
		// Success leaves mensagem null here, unlike action 5, which sets an empty string.
		assertNull(req.getAttribute("mensagem"));
		Object[] enviados = MiddlewareServicesLocator.getParametros("recuperarAcessorioAtivacao");
		assertNotSame("a finalizacao chamou o servico", anteriores, enviados);
		// The fourth argument of that call is the service id, sent as the string "77" and arriving
		// as a BigInteger.
		assertEquals(BigInteger.valueOf(77), enviados[3]);

		assertEquals(OS_NAO_ENCONTRADA, json(ACESSORIOS_RETIRADA, "11", representante, "numeroOS", "9999").getAttribute("mensagem"));
	}
}
