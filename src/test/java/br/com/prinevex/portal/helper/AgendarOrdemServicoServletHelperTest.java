/*
 * Drives /AgendarOrdemServicoServletHelper through AplicacaoWeb as a logged-in technical
 * representative, one test per action code. Each test checks the request attributes the servlet
 * fills and the JSP it forwards to. Through MiddlewareServicesLocator.getParametros, some tests
 * also check the arguments the servlet passed to the middleware. Every test gets a fresh instance
 * and login, so changes to the session user stay within one test, while the web application behind
 * AplicacaoWeb is started only once.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Agendamento;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.Empresa;
import br.com.prinevex.portal.integration.dto.HistoricoOrdemServico;
import br.com.prinevex.portal.integration.dto.Item;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.dto.Pessoa;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;

public class AgendarOrdemServicoServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession representante;
	/**
	 * Forwarded URL of the last executar call; it is null when the servlet answered without
	 * forwarding.
	 */
	private String encaminhadoPara;

	/**
	 * JUnit builds a new instance for every test method, so each test logs in again and gets its
	 * own session.
	 */
	public AgendarOrdemServicoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		representante = aplicacao.login("representante", "RT");
	}

	/**
	 * The action code selects what the servlet does, and parameters come in name, value pairs; the
	 * profile and page stay the same for every call.
	 */
	private MockHttpServletRequest executar(String acao, String... parametros) throws Exception {
		MockHttpServletRequest req = aplicacao.acao("/AgendarOrdemServicoServletHelper", representante, "RepresentanteTecnico",
				"Corporativo/UC31/dv01", acao, parametros);
		// Kept in a field because tests check both the request attributes and the forward target
		// of the same call.
		encaminhadoPara = aplicacao.executar(req).getForwardedUrl();
		return req;
	}

	@Test
	public void valorDaVisitaImprodutivaPorExtensoEEstados() throws Exception {
		MockHttpServletRequest req = executar("1", "numeroOS", "70001");

		// BigDecimal.equals also compares scale, so the amount must come back as 85.50, not 85.5.
		assertEquals(new BigDecimal("85.50"), req.getAttribute("valorVisita"));
		assertEquals("oitenta e cinco reais e cinquenta centavos", req.getAttribute("valorVisitaExtenso"));
		// Combo lists are checked at index 1, the second entry, here and in the later tests.
		assertEquals("Rio de Janeiro", AplicacaoWeb.<Combo>lista(req, "estados").get(1).getValue());
	}

	@Test
	public void valorPorExtensoPoeOENoUltimoGrupo() throws Exception {
		// Only the user id changes between cases, so the middleware's amount for each id drives
		// the text. The cases check where the joining word "e" falls between the million and
		// thousand groups, and that zero prints as "zero reais".
		String[][] casos = { { "9101", "um milhão e mil reais" }, { "9102", "dois milhões e quinhentos mil reais" },
				{ "9103", "mil e cem reais" }, { "9104", "um milhão duzentos e cinquenta mil reais" }, { "9105", "zero reais" } };
		for (String[] caso : casos) {
			// The id is set on the user held in the session, so it stays in effect for the
			// following executar calls of this test.
			AplicacaoWeb.usuario(representante).setIdUsuario(caso[0]);
			assertEquals(caso[1], executar("1", "numeroOS", "70001").getAttribute("valorVisitaExtenso"));
		}
	}

	@Test
	public void cidadesDoEstadoOuAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = executar("2", "siglaUF", "SP");
		// The city list and the middleware's refusal both go to the same JSON page, so the result
		// is told apart by the cidades or mensagem attribute.
		assertEquals("/pages/commons/json/listaCidades.jsp", encaminhadoPara);
		assertEquals("Campinas", AplicacaoWeb.<Combo>lista(req, "cidades").get(1).getValue());

		req = executar("2", "siglaUF", "AC");
		assertEquals("/pages/commons/json/listaCidades.jsp", encaminhadoPara);
		assertEquals("Nenhuma cidade atendida neste estado", req.getAttribute("mensagem"));
	}

	@Test
	public void bairros() throws Exception {
		MockHttpServletRequest req = executar("3", "siglaUF", "SP", "codigoCidade", "3550308", "codigoZona", "1");
		assertEquals("/pages/commons/json/listaBairros.jsp", encaminhadoPara);
		assertEquals("Tucuruvi", AplicacaoWeb.<Combo>lista(req, "bairros").get(1).getValue());
	}

	@Test
	public void zonas() throws Exception {
		MockHttpServletRequest req = executar("4");
		assertEquals("/pages/commons/json/listaZonas.jsp", encaminhadoPara);
		assertEquals("Zona Sul", AplicacaoWeb.<Combo>lista(req, "zonas").get(1).getValue());
	}

	@Test
	public void horariosDaAgenda() throws Exception {
		MockHttpServletRequest req = executar("5", "siglaUF", "SP", "codigoCidade", "3550308", "numeroOS", "70001", "dataInicial", "14/12/2026",
				"dataFinal", "18/12/2026");

		assertEquals("Das 14:00 às 16:00", AplicacaoWeb.<Agendamento>lista(req, "agendamentos").get(1).getInstrucao());
		// totalRegistros is an Integer, so the expected value is boxed as Integer, not Long.
		assertEquals(Integer.valueOf(2), ((PaginacaoResponse) req.getAttribute("paginacao")).getTotalRegistros());
	}

	@Test
	public void agendarEnviaDescricaoEContatoCadaUmNoSeuLugar() throws Exception {
		MockHttpServletRequest req = executar("6", "numeroOS", "70001", "dataHora", "15/12/2026 09:00", "codigoInstalador", "801",
				"descricao", "Instalar no pátio", "nomeContato", "Maria Souza");

		assertEquals("Agendamento efetuado com sucesso.", req.getAttribute("mensagem"));
		Object[] enviados = MiddlewareServicesLocator.getParametros("agendarOrdemServico");
		// getParametros returns the arguments of the last agendarOrdemServico call. Positions 14
		// and 15 must hold the description and the contact name in that order, so swapping them
		// fails here.
		assertEquals(Arrays.asList("Instalar no pátio", "Maria Souza"), Arrays.asList(enviados).subList(14, 16));
	}

	@Test
	public void empresasPrestadorasVemDoMiddleware() throws Exception {
		MockHttpServletRequest req = executar("7", "codigoEstado", "35", "dataInicial", "14/12/2026", "numeroOS", "70001");

		assertEquals("Rastro Sul Serviços", AplicacaoWeb.<Empresa>lista(req, "empresasPrestadoras").get(1).getNomeEmpresa());
		// The date reaches the middleware as the same text it was sent as, in position 1.
		assertEquals("14/12/2026", MiddlewareServicesLocator.getParametros("listarEmpresasPrestadoras")[1]);
	}

	@Test
	public void horariosDisponiveisSaoOsDaEmpresaEscolhida() throws Exception {
		MockHttpServletRequest req = executar("8", "codigoEmpresaSelecionada", "31", "dataInicial", "14/12/2026", "codigoCidade", "3550308");
		assertEquals("Rota Norte das 13:30 às 15:30", AplicacaoWeb.<Agendamento>lista(req, "agendamentos").get(1).getInstrucao());
		Object[] enviados = MiddlewareServicesLocator.getParametros("listarHorariosDisponiveisAgendamento");
		// Codes are sent as BigInteger while the date stays text; positions 0, 1 and 4 carry the
		// company, the date and the city.
		assertEquals(Arrays.asList(new BigInteger("31"), "14/12/2026", new BigInteger("3550308")), Arrays.asList(enviados[0], enviados[1], enviados[4]));

		// Later calls send only the company code; 32 and 999 each get their own middleware answer,
		// and 999 gets a message instead of a list.
		req = executar("8", "codigoEmpresaSelecionada", "32");
		assertEquals("Rastro Sul das 10:00 às 12:00", AplicacaoWeb.<Agendamento>lista(req, "agendamentos").get(0).getInstrucao());

		req = executar("8", "codigoEmpresaSelecionada", "999");
		assertEquals("Empresa sem horários disponíveis.", req.getAttribute("mensagem"));
	}

	@Test
	public void ordensDoRepresentante() throws Exception {
		// An empty service type still lists the representative's orders.
		MockHttpServletRequest req = executar("9", "tipoServico", "");

		// Here the servlet stores arrays, not lists, so the attribute is cast to OrdemServico[].
		assertEquals("XYZ9K87", ((OrdemServico[]) req.getAttribute("ordensServico"))[1].getVeiculo().getPlaca());
		// The total is a Long, unlike the Integer count in horariosDaAgenda.
		assertEquals(Long.valueOf(2), req.getAttribute("totalOrdensServico"));
		assertEquals(Boolean.TRUE, req.getAttribute("renderizaDataAgendamento"));
	}

	@Test
	public void agendaDoInstalador() throws Exception {
		MockHttpServletRequest req = executar("10", "dataAgenda", "15/12/2026", "codigoInstaladorRepresentante", "801");

		assertEquals("Livre das 14:00 às 18:00", ((Agendamento[]) req.getAttribute("agendas"))[1].getInstrucao());
	}

	@Test
	public void agendamentoDoRepresentanteDevolveAUrlDaOrdem() throws Exception {
		MockHttpServletRequest req = executar("11", "ordemServicoAgendamento", "70001", "dataAgenda", "15/12/2026",
				"codigoInstaladorRepresentante", "801", "horaInicioAgendamento", "14:00", "horaFimAgendamento", "16:00");

		assertEquals("/pages/commons/json/recuperaUrlImpressaoOrdemServico.jsp", encaminhadoPara);
		// The print URL of order 70001 comes back through the JSON page checked above.
		assertEquals("http://localhost/ordens/70001.pdf", req.getAttribute("urlImpressaoOrdemServico"));
	}

	@Test
	public void placaComVariasOrdensPendentes() throws Exception {
		MockHttpServletRequest req = executar("12", "placaAgendamento", "ABC1D23", "ordemServicoAgendamento", "70001");

		// A null message means the pending orders, states and installers were all loaded.
		assertNull(req.getAttribute("mensagem"));
		assertEquals(Long.valueOf(70005),
				((OrdemServico[]) req.getAttribute("listaOrdensServicoVeiculosVariasOrdemsServicosPendentes"))[1].getNumero());
		assertEquals(2, AplicacaoWeb.lista(req, "estados").size());
		assertEquals("Marcos Lima", AplicacaoWeb.<Pessoa>lista(req, "instaladores").get(1).getNome());
	}

	@Test
	public void detalheDaOrdemComContatosServicosEHistorico() throws Exception {
		// One action fills the order detail, contacts, services and history at once.
		MockHttpServletRequest req = executar("13", "numeroOrdemServico", "70001", "codCliente", "1001");

		assertEquals(Long.valueOf(70001), ((OrdemServico) req.getAttribute("ordemServicoDetalhe")).getNumero());
		assertEquals(Boolean.TRUE, req.getAttribute("renderizaBotaoAgendamento"));
		assertEquals("Ana Andrade", ((Pessoa[]) req.getAttribute("listaPessoasInstalacao"))[1].getNome());
		assertEquals("Instalação do bloqueador", ((Item[]) req.getAttribute("listaServicosParaExecucao"))[1].getDescricao());
		assertEquals("Cliente contatado por telefone",
				((HistoricoOrdemServico[]) req.getAttribute("listaHistoricoOrdemServico"))[1].getObservacao());
	}

	@Test
	public void motivosDeCancelamento() throws Exception {
		MockHttpServletRequest req = executar("14");
		assertEquals("/pages/commons/json/listaMotivosCancelamento.jsp", encaminhadoPara);
		assertEquals("Veículo indisponível", AplicacaoWeb.<Combo>lista(req, "motivosCancelamento").get(1).getValue());
	}

	@Test
	public void cancelarAgendamento() throws Exception {
		MockHttpServletRequest req = executar("15", "numeroOrdemServico", "70002", "codigoMotivoCancelamento", "1",
				"obeservacaoCancelamento", "Cliente viajou");
		assertEquals("/pages/commons/json/mensagem.jsp", encaminhadoPara);
		// Success here leaves mensagem null, while novoHistorico expects an empty string; the two
		// actions report success differently.
		assertNull(req.getAttribute("mensagem"));
	}

	@Test
	public void historicoDaOrdemPedida() throws Exception {
		MockHttpServletRequest req = executar("16", "numeroOrdemServico", "70001");

		assertEquals("consultar Historico OS efetuado com sucesso.", req.getAttribute("mensagem"));
		assertEquals("Cliente contatado por telefone",
				((HistoricoOrdemServico[]) req.getAttribute("listaHistoricoOrdemServico"))[1].getObservacao());
		// The order number goes to the middleware as a BigInteger in position 2, and
		// listarServicoOS below is checked the same way.
		assertEquals(new BigInteger("70001"), MiddlewareServicesLocator.getParametros("consultarHistoricoOrdemServico")[2]);
	}

	@Test
	public void tiposDeServico() throws Exception {
		MockHttpServletRequest req = executar("17");
		assertEquals("/pages/commons/json/listaTiposServico.jsp", encaminhadoPara);
		assertEquals("Manutenção", AplicacaoWeb.<Combo>lista(req, "tiposServicos").get(1).getValue());
	}

	@Test
	public void servicosDaOrdemPedida() throws Exception {
		MockHttpServletRequest req = executar("18", "numeroOrdemServico", "70001");

		assertEquals("Listar Servico OS efetuado com sucesso.", req.getAttribute("mensagem"));
		assertEquals("Instalação do bloqueador", ((Item[]) req.getAttribute("listaServicosParaExecucao"))[1].getDescricao());
		assertEquals(new BigInteger("70001"), MiddlewareServicesLocator.getParametros("listarServicoOS")[2]);
	}

	@Test
	public void novoHistorico() throws Exception {
		MockHttpServletRequest req = executar("19", "numeroOrdemServico", "70001", "codAcao", "1", "observacao", "Cliente confirmou");
		assertEquals("/pages/commons/json/mensagem.jsp", encaminhadoPara);
		assertEquals("", req.getAttribute("mensagem"));
	}

	@Test
	public void acoesDoHistorico() throws Exception {
		MockHttpServletRequest req = executar("20");
		assertEquals("/pages/commons/json/listaAcoes.jsp", encaminhadoPara);
		assertEquals("Reagendamento", AplicacaoWeb.<Combo>lista(req, "listaAcoes").get(1).getValue());
	}
}
