package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dao.SolicitarRetiradaEquipamentoDAO;

public class SolicitarRetiradaEquipamentoServletHelperTest {

	private final AplicacaoWeb aplicacao;

	public SolicitarRetiradaEquipamentoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	private MockHttpServletRequest retirada(HttpSession sessao) {
		MockHttpServletRequest req = aplicacao.requisicao("/SolicitarRetiradaEquipamentoServletHelper");
		req.setSession(sessao);
		req.setParameter("acao", "1");
		req.setParameter("numeroContrato", "700101");
		return req;
	}

	@Test
	public void solicitaARetiradaOuMostraAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = retirada(aplicacao.login("cliente", "CL"));
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		assertNull(req.getAttribute("mensagem"));

		req = retirada(aplicacao.login("novo", "CL"));
		aplicacao.executar(req);
		assertEquals("Já existe retirada solicitada para este contrato.", req.getAttribute("mensagem"));
	}

	@Test
	public void falhaDoAcessoAoMiddlewareTambemChegaAPagina() throws Exception {
		SolicitarRetiradaEquipamentoServletHelper servlet = new SolicitarRetiradaEquipamentoServletHelper();
		Field dao = SolicitarRetiradaEquipamentoServletHelper.class.getDeclaredField("solicitarRetiradaEquipamentoDAO");
		dao.setAccessible(true);
		dao.set(servlet, (SolicitarRetiradaEquipamentoDAO) (usuario, numeroContrato) -> {
			throw new IllegalStateException("middleware fora do ar");
		});
		MockHttpServletRequest req = retirada(aplicacao.login("cliente", "CL"));
		MockHttpServletResponse resp = new MockHttpServletResponse();
		servlet.service(req, resp);

		assertEquals("/pages/commons/json/mensagem.jsp", resp.getForwardedUrl());
		assertEquals("Erro submeter a retirada de equipamentos.", req.getAttribute("mensagem"));
	}
}
