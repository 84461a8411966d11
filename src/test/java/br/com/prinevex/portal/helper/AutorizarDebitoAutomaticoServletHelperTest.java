/*
 * Exercises the client-side automatic debit helper. Actions 6, 1 and 4 fill the screen, contractor
 * and history attributes. Actions 2 and 3 forward to JSON lists of banks and cancellation reasons,
 * and action 5 submits an authorization. The last test shows the result follows the session's
 * user: the logged-in client succeeds, and another login gets a permission message.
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
import br.com.prinevex.portal.integration.dto.ComboBanco;
import br.com.prinevex.portal.integration.dto.Contratante;
import br.com.prinevex.portal.integration.dto.HistoricoCadastroDebitoAutomatico;

public class AutorizarDebitoAutomaticoServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession cliente;

	public AutorizarDebitoAutomaticoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		cliente = aplicacao.login("cliente", "CL");
	}

	/**
	 * Each request uses the same servlet, the "Cliente" profile and the same page; only the action
	 * code varies.
	 */
	private MockHttpServletRequest acao(String acao) {
		return aplicacao.acao("/AutorizarDebitoAutomaticoServletHelper", cliente, "Cliente", "Corporativo/UC07/dv01", acao);
	}

	@Test
	public void telaMostraAAutorizacaoAtual() throws Exception {
		MockHttpServletRequest req = acao("6");
		aplicacao.executar(req);

		assertEquals("Itaú", ((HistoricoCadastroDebitoAutomatico) req.getAttribute("ultimoHistorico")).getDescricaoBanco());
		assertEquals(Boolean.FALSE, req.getAttribute("renderizaCadastroDebito"));
		assertEquals(Boolean.FALSE, req.getAttribute("bloqueiaOperacao"));
		assertEquals("Transportes Andrade Ltda", ((Contratante) req.getAttribute("contratante")).getNome());
	}

	@Test
	public void contratanteEHistorico() throws Exception {
		MockHttpServletRequest req = acao("1");
		aplicacao.executar(req);
		// The CPF/CNPJ comes back as a Long, so it is compared as a number, not as a string.
		assertEquals(Long.valueOf(1234567000190L), ((Contratante) req.getAttribute("contratante")).getNumCpfCnpj());

		req = acao("4");
		aplicacao.executar(req);
		assertEquals("E", ((HistoricoCadastroDebitoAutomatico[]) req.getAttribute("historico"))[0].getTipoOperacao());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void bancosEMotivosDeCancelamento() throws Exception {
		MockHttpServletRequest req = acao("2");
		// descricaoBusca filters banks by text. Each bank identifier joins two codes with an
		// underscore, as in "341_12", the same form later sent as bancoSelecionado.
		req.setParameter("descricaoBusca", "Ita");
		assertEquals("/pages/commons/json/listaBancos.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("341_12", ((List<ComboBanco>) req.getAttribute("bancos")).get(1).getIdentifier());

		req = acao("3");
		assertEquals("/pages/commons/json/listaMotivosExclusaoDebitoAutomatico.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("Pagamento por boleto", ((List<Combo>) req.getAttribute("motivos")).get(1).getValue());
	}

	private MockHttpServletRequest autorizar(HttpSession sessao) throws Exception {
		// acaoSemPagina takes no profile or page name, unlike acao.
		MockHttpServletRequest req = aplicacao.acaoSemPagina("/AutorizarDebitoAutomaticoServletHelper", sessao, "5", "tipoOperacao", "I", "canalEntrada", "P",
				"bancoSelecionado", "341_12", "numeroAgencia", "4321", "numeroConta", "98765");
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		return req;
	}

	@Test
	public void autorizacaoVaiComOUsuarioDaSessao() throws Exception {
		assertNull(autorizar(cliente).getAttribute("mensagem"));
		// A second login, "novo", with the same profile code CL is refused, so the outcome depends
		// on which user the session holds.
		assertEquals("Usuário sem permissão para o débito automático deste cliente.",
				autorizar(aplicacao.login("novo", "CL")).getAttribute("mensagem"));
	}
}
