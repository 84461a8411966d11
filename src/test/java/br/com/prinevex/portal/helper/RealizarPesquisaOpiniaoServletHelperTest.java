package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.math.BigInteger;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dao.impl.RealizarPesquisaOpiniaoDAOImpl;
import br.com.prinevex.portal.integration.dto.Formulario;
import br.com.prinevex.portal.integration.dto.Pergunta;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.Response;

public class RealizarPesquisaOpiniaoServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession cliente;
	private Formulario enviado;

	public RealizarPesquisaOpiniaoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		cliente = aplicacao.login("cliente", "CL");
	}

	private MockHttpServletRequest acao(String acao) {
		MockHttpServletRequest req = aplicacao.requisicao("/RealizarPesquisaOpiniaoServletHelper", cliente, "Cliente", "Corporativo/UC19/dv01");
		req.setParameter("acao", acao);
		return req;
	}

	@Test
	public void verificaSeHaPesquisa() throws Exception {
		MockHttpServletRequest req = acao("1");
		aplicacao.executar(req);

		assertEquals(Boolean.TRUE, req.getAttribute("exibirPesquisa"));
	}

	@Test
	public void formularioDaPesquisa() throws Exception {
		MockHttpServletRequest req = acao("2");
		aplicacao.executar(req);

		Pergunta pergunta = ((Formulario) req.getAttribute("formulario")).getPerguntas()[1];
		assertEquals("Quais serviços do portal você usa?", pergunta.getDescricao());
		assertEquals("Contratos", pergunta.getOpcoes()[2].getValue());
	}

	@Test
	public void respostaComVariasOpcoesSegueParaOMiddleware() throws Exception {
		RealizarPesquisaOpiniaoServletHelper servlet = new RealizarPesquisaOpiniaoServletHelper();
		Field dao = RealizarPesquisaOpiniaoServletHelper.class.getDeclaredField("dao");
		dao.setAccessible(true);
		dao.set(servlet, new RealizarPesquisaOpiniaoDAOImpl() {
			@Override
			public Response submeterPesquisaOpiniao(UsuarioRequest usuario, Formulario pesquisa) throws Exception {
				enviado = pesquisa;
				return super.submeterPesquisaOpiniao(usuario, pesquisa);
			}
		});
		MockHttpServletRequest req = acao("3");
		req.addParameter("pergunta_2", new String[] { "1", "3" });
		MockHttpServletResponse resp = new MockHttpServletResponse();
		servlet.service(req, resp);

		assertEquals("/pages/commons/json/mensagem.jsp", resp.getForwardedUrl());
		assertEquals(Long.valueOf(2), enviado.getPerguntas()[0].getCodigo());
		assertEquals("3", enviado.getPerguntas()[0].getOpcoes()[1].getValue());
	}

	@Test
	public void pesquisaDeSatisfacaoDisponivelFicaNaSessao() throws Exception {
		MockHttpServletRequest req = acao("4");
		aplicacao.executar(req);

		assertEquals(BigInteger.ONE, req.getAttribute("quantidadePesquisa"));
		assertEquals(BigInteger.valueOf(3001), cliente.getAttribute("codControleQuestionario"));
	}
}
