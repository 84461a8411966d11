/*
 * Exercises /AtivarEquipamentoTestesServletHelper, the equipment test and activation actions,
 * through AplicacaoWeb as a logged-in representative. Most tests first run an action with valid
 * data. They then give the session user a code the middleware refuses and check that the
 * middleware's message lands in the mensagem attribute. executar records the forwarded JSP on the
 * request, so envio and listaDoLaudo check the page, attributes and errors from the request alone.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.ConfiguracaoEquipamento;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.GrupoTeste;
import br.com.prinevex.portal.integration.dto.Odometro;
import br.com.prinevex.portal.integration.dto.Teste;
import br.com.prinevex.portal.integration.dto.TestePortal;
import br.com.prinevex.portal.integration.dto.Usuario;

public class AtivarEquipamentoTestesServletHelperTest {

	/**
	 * JSON page the send-type actions forward to, with or without a message.
	 */
	private static final String MENSAGEM = "/pages/commons/json/mensagem.jsp";

	private final AplicacaoWeb aplicacao;
	private final HttpSession sessao;

	/**
	 * A fresh login per test method, so a refused code set by one test never reaches another.
	 */
	public AtivarEquipamentoTestesServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		sessao = aplicacao.login("representante", "RT");
	}

	/**
	 * Requisicao da acao, com os parametros dados aos pares (nome, valor).
	 */
	private MockHttpServletRequest acao(String acao, String... parametros) {
		// Every call uses the representative's profile and the fixed page Corporativo/UC46/dv01.
		return aplicacao.acao("/AtivarEquipamentoTestesServletHelper", sessao, "RepresentanteTecnico", "Corporativo/UC46/dv01", acao, parametros);
	}

	private MockHttpServletRequest executar(String acao, String... parametros) throws Exception {
		MockHttpServletRequest req = acao(acao, parametros);
		// The forward target is stored as the jsp attribute after the servlet has run, so the
		// servlet never sees it and callers need only the request.
		req.setAttribute("jsp", aplicacao.executar(req).getForwardedUrl());
		return req;
	}

	/**
	 * O representante passa a ter o codigo e o id que o middleware recusa (respostas _3999, _3998).
	 */
	private void representanteRecusado(long codigo) {
		// The user is the one held in the session, so the change lasts for every later call in the
		// same test. Each test that calls this method checks its success case first.
		Usuario usuario = AplicacaoWeb.usuario(sessao);
		usuario.setCodigoCliente(codigo);
		usuario.setIdUsuario(String.valueOf(codigo));
	}

	/**
	 * Acao de envio: a pagina de mensagem, sem mensagem; para o representante recusado, a mensagem
	 * do middleware.
	 */
	private void envio(String acao, String erro, String... parametros) throws Exception {
		// This call must run before representanteRecusado, since the refused code stays on the
		// session for the second call.
		MockHttpServletRequest req = executar(acao, parametros);
		assertEquals(MENSAGEM, req.getAttribute("jsp"));
		assertNull(req.getAttribute("mensagem"));
		representanteRecusado(3999);
		// The second call sends the same parameters, so only the user's code differs.
		assertEquals(erro, executar(acao, parametros).getAttribute("mensagem"));
	}

	@Test
	public void testesAutomaticosComReenvioDaConfiguracao() throws Exception {
		MockHttpServletRequest req = executar("1", "numeroOS", "5001", "numeroCPF", "123.456.789-09", "reenviarConf", "S", "numeroPlaca", "ABC1D23");
		assertEquals("SN700123", ((Equipamento) req.getAttribute("equipamento")).getNumeroSerial());
		assertNull(req.getAttribute("mensagem"));
		representanteRecusado(3999);
		// The refused call sends only numeroOS, and the middleware's message still arrives.
		assertEquals("Ordem de serviço não pertence ao representante.", executar("1", "numeroOS", "5001").getAttribute("mensagem"));
	}

	@Test
	public void observacao() throws Exception {
		envio("2", "Observação não registrada: ordem de serviço encerrada.", "numeroOS", "5001", "observacao", "Antena trocada");
	}

	@Test
	public void instrucaoDoTeste() throws Exception {
		MockHttpServletRequest req = executar("3", "numeroOS", "5001", "codigoTeste", "11", "idTipoTeste", "5");
		assertEquals("Ligue a ignição e aguarde o comando de bloqueio do motor.", ((Teste) req.getAttribute("teste")).getInstrucao());
		// This action keeps idTipoTeste as the String it received, while action 4 stores a Long;
		// the assertions depend on those types.
		assertEquals("5", req.getAttribute("idTipoTeste"));
		representanteRecusado(3999);
		assertEquals("Teste sem instrução cadastrada.", executar("3", "codigoTeste", "11").getAttribute("mensagem"));
	}

	@Test
	public void execucaoDoTesteComPareamentoDaTravaDeQuintaRoda() throws Exception {
		MockHttpServletRequest req = executar("4", "numeroOS", "5001", "codigoTeste", "11", "idTipoTeste", "23");
		assertEquals(true, ((Teste) req.getAttribute("teste")).isExecutado());
		assertEquals(Long.valueOf(23), req.getAttribute("idTipoTeste"));
		representanteRecusado(3999);
		assertEquals("Teste ainda não executado pelo equipamento.", executar("4", "codigoTeste", "11").getAttribute("mensagem"));
	}

	@Test
	public void testesExecutados() throws Exception {
		MockHttpServletRequest req = executar("5", "numeroOS", "5001");
		assertEquals("Odômetro", ((Teste[]) req.getAttribute("testes"))[1].getNome());
		assertEquals("MTC 700", ((Equipamento) req.getAttribute("equipamento")).getModelo());
		representanteRecusado(3999);
		assertEquals("Ordem de serviço não pertence ao representante.", executar("5", "numeroOS", "5001").getAttribute("mensagem"));
	}

	@Test
	public void finalizarTestes() throws Exception {
		MockHttpServletRequest req = executar("6", "numeroOS_testeEquipamento", "5001", "numeroCPF_testeEquipamento", "12345678909");
		// Finalizing forwards to the page that also carries an error code, and on refusal
		// codigoErro is the Long 6.
		assertEquals("/pages/commons/json/mensagemCodigoErro.jsp", req.getAttribute("jsp"));
		assertNull(req.getAttribute("mensagem"));
		representanteRecusado(3999);
		req = executar("6", "numeroOS_testeEquipamento", "5001");
		assertEquals("Existem testes obrigatórios não executados.", req.getAttribute("mensagem"));
		assertEquals(Long.valueOf(6), req.getAttribute("codigoErro"));
	}

	@Test
	public void execucaoDoTesteMarcada() throws Exception {
		envio("7", "Teste não pertence à ordem de serviço.", "numeroOS", "5001", "codigoTeste", "11", "testeExecutado", "true");
	}

	@Test
	public void testesProgramados() throws Exception {
		MockHttpServletRequest req = executar("8", "numeroOS", "5001");
		// Groups come back as an array, each with its own test array, and testesRealizados is
		// checked as Boolean.FALSE.
		assertEquals("Temperatura", ((GrupoTeste[]) req.getAttribute("grupos"))[1].getTestes()[0].getNome());
		assertEquals(Boolean.FALSE, req.getAttribute("testesRealizados"));
		assertEquals("SN700123", ((Equipamento) req.getAttribute("equipamento")).getNumeroSerial());
		representanteRecusado(3999);
		assertEquals("Ordem de serviço não pertence ao representante.", executar("8", "numeroOS", "5001").getAttribute("mensagem"));
	}

	@Test
	public void resumoDaConfiguracao() throws Exception {
		MockHttpServletRequest req = executar("9", "numeroOS", "5001");
		ConfiguracaoEquipamento configuracao = (ConfiguracaoEquipamento) req.getAttribute("configuracao");
		assertEquals("Frota pesada", configuracao.getItens()[0].getValue());
		assertEquals("Av. Brasil, 1000 - Campinas/SP", configuracao.getLocalizacao());
		assertEquals(Boolean.TRUE, req.getAttribute("validarObrigacaoBuzzer"));
		representanteRecusado(3999);
		assertEquals("Configuração ainda não recebida pelo equipamento.", executar("9", "numeroOS", "5001").getAttribute("mensagem"));
	}

	@Test
	public void odometroFinal() throws Exception {
		// The final and initial odometer actions share the same refusal message.
		envio("10", "Quilometragem menor que a última registrada.", "codigoTeste", "12", "kilometragemFinal", "45300");
	}

	@Test
	public void odometroInicial() throws Exception {
		envio("11", "Quilometragem menor que a última registrada.", "codigoTeste", "12", "kilometragemInicial", "45230");
	}

	@Test
	public void consultaDoOdometro() throws Exception {
		// The odometer value is text, so it is compared with the String 45230.
		assertEquals("45230", ((Odometro) executar("12", "codigoTeste", "12").getAttribute("consultaKmOdometro")).getValorKm());
		representanteRecusado(3999);
		assertEquals("Tempo de validação esgotado.", executar("12", "codigoTeste", "12").getAttribute("mensagem"));
	}

	@Test
	public void temperatura() throws Exception {
		envio("13", "Temperatura fora da faixa do sensor.", "codigoTeste", "21", "temperatura", "-18");
	}

	@Test
	public void reenvioDasConfiguracoes() throws Exception {
		envio("14", "Equipamento sem comunicação: configuração não reenviada.", "numeroOS", "5001", "numeroPlaca", "ABC1D23");
	}

	@Test
	public void testeDoPortal() throws Exception {
		MockHttpServletRequest req = executar("15", "numeroOS", "5001", "codigoTeste", "31", "novaPosicao", "true");
		// Only the success case is checked for this action.
		assertEquals("Posição recebida às 10:15", ((TestePortal) req.getAttribute("teste")).getResultado());
	}

	@Test
	public void submissaoDoTesteDoPortal() throws Exception {
		MockHttpServletRequest req = executar("16", "numeroOS", "5001", "codigoTeste", "31", "parametroTela", "gps");
		assertEquals("/pages/commons/json/testePortal.jsp", req.getAttribute("jsp"));
		assertEquals("Teste aprovado", req.getAttribute("resultado"));
		// numOS holds the same text as the numeroOS parameter.
		assertEquals("5001", req.getAttribute("numOS"));
		representanteRecusado(3999);
		assertEquals("Teste do portal expirado.", executar("16", "numeroOS", "5001").getAttribute("mensagem"));
	}

	@Test
	public void servicosContratados() throws Exception {
		// The error case needs no refused user here: order number 9999 alone gets the middleware's
		// message.
		assertEquals("Bloqueio remoto", ((Combo) ((List<?>) executar("17", "numeroOS", "5001").getAttribute("itens")).get(1)).getValue());
		assertEquals("Ordem de serviço sem serviços contratados.", executar("17", "numeroOS", "9999").getAttribute("mensagem"));
	}

	/**
	 * Lista de um laudo: a pagina JSON com os itens, ou a mensagem do middleware para o codigo 9999.
	 */
	private void listaDoLaudo(String acao, String parametro, String jsp, String atributo, String segundo, String erro) throws Exception {
		// The id parameter is sent as 1 for the list and as 9999 for the error. With erro null, as
		// for actions 21 and 22, only the list is checked.
		MockHttpServletRequest req = executar(acao, parametro, "1");
		assertEquals("/pages/commons/json/" + jsp, req.getAttribute("jsp"));
		assertEquals(segundo, ((Combo) ((List<?>) req.getAttribute(atributo)).get(1)).getValue());
		if (erro != null) {
			assertEquals(erro, executar(acao, parametro, "9999").getAttribute("mensagem"));
		}
	}

	@Test
	public void defeitos() throws Exception {
		listaDoLaudo("18", "idMotivo", "listaDefeitos.jsp", "defeitos", "Posição incorreta", "Motivo sem defeitos cadastrados.");
	}

	@Test
	public void causas() throws Exception {
		listaDoLaudo("19", "idDefeito", "listaCausas.jsp", "causas", "Chip sem sinal", "Defeito sem causas cadastradas.");
	}

	@Test
	public void ocorrencias() throws Exception {
		listaDoLaudo("20", "idCausa", "listaOcorrencias.jsp", "ocorrencias", "Conector oxidado", "Causa sem ocorrências cadastradas.");
	}

	@Test
	public void solucoes() throws Exception {
		// The parameter name nenhum is passed as given, and no error case follows for this action.
		listaDoLaudo("21", "nenhum", "listaSolucoes.jsp", "solucoes", "Limpeza do conector", null);
	}

	@Test
	public void componentesAfetados() throws Exception {
		listaDoLaudo("22", "nenhum", "listaComponentes.jsp", "componentes", "Chicote", null);
	}

	@Test
	public void laudo() throws Exception {
		MockHttpServletRequest req = executar("23", "numOs", "5001", "idLaudo", "1", "defeitoConstatado", "1", "causa", "2", "observacao", "Cabo refeito");
		assertEquals("/pages/commons/json/laudo.jsp", req.getAttribute("jsp"));
		// erro is a Boolean attribute, false on success, and the success text is still in
		// mensagem.
		assertEquals(false, req.getAttribute("erro"));
		assertEquals("Laudo gravado com sucesso.", req.getAttribute("mensagem"));
	}

	@Test
	public void comandosPendentes() throws Exception {
		MockHttpServletRequest req = executar("24", "numeroOS", "5001");
		assertEquals("/pages/commons/json/mensagemCodigoErro.jsp", req.getAttribute("jsp"));
		// Pending commands are reported through mensagem with a count, even on this first call,
		// and 9999 gives the generic retrieval error.
		assertEquals("Existem comandos de configuracao pendentes de envio, restam 2 comandos para serem executados.", req.getAttribute("mensagem"));
		assertEquals("Erro ao recuperar os dados", executar("24", "numeroOS", "9999").getAttribute("mensagem"));
	}

	@Test
	public void odometroCAN() throws Exception {
		MockHttpServletRequest req = executar("25", "codigoTeste", "12");
		assertEquals(true, req.getAttribute("executado"));
		assertEquals("45230", req.getAttribute("odometroCAN"));
		representanteRecusado(3999);
		// Code 3999 blocks further updates, while 3998 keeps updates allowed and explains that the
		// test is not yet validated. Calling representanteRecusado again replaces the earlier
		// code.
		assertEquals(true, executar("25", "codigoTeste", "12").getAttribute("bloquearAtualizacao"));
		representanteRecusado(3998);
		req = executar("25", "codigoTeste", "12");
		assertEquals(false, req.getAttribute("bloquearAtualizacao"));
		assertEquals("Teste não validado. Espere alguns segundos e clique em atualizar.", req.getAttribute("mensagem"));
	}

	@Test
	public void equipamentoSemReiniciarOsTestes() throws Exception {
		assertEquals("SN700123", ((Equipamento) executar("26", "numeroOS", "5001").getAttribute("equipamento")).getNumeroSerial());
		representanteRecusado(3999);
		assertEquals("Ordem de serviço não pertence ao representante.", executar("26", "numeroOS", "5001").getAttribute("mensagem"));
	}

	@Test
	public void umidadeETemperatura() throws Exception {
		// Humidity and temperature go together in one send, and the refused case returns the
		// humidity message.
		envio("27", "Umidade fora da faixa do sensor.", "codigoTeste", "22", "umidade", "40", "temperatura", "5");
	}
}
