package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dao.impl.ConsultarSolicitacaoInstalacaoDAOImpl;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.SolicitacaoInstalacao;
import br.com.prinevex.portal.integration.dto.Usuario;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.SolicitacaoResponse;

public class CadastrarSolicitacaoInstalacaoServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession seguradora;

	public CadastrarSolicitacaoInstalacaoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		seguradora = aplicacao.login("seguradora", "SC");
	}

	private MockHttpServletRequest acao(String acao) {
		MockHttpServletRequest req = aplicacao.requisicao("/CadastrarSolicitacaoInstalacaoServletHelper", seguradora, "SegCorretora", "Corporativo/UC26/dv01");
		req.setParameter("acao", acao);
		return req;
	}

	@SuppressWarnings("unchecked")
	@Test
	public void listaSeguradorasEEstadosCivis() throws Exception {
		MockHttpServletRequest req = acao("1");
		aplicacao.executar(req);
		assertEquals("Horizonte Seguros", ((List<Combo>) req.getAttribute("listaSeguradora")).get(0).getValue());

		req = acao("3");
		aplicacao.executar(req);
		assertEquals("Casado(a)", ((List<Combo>) req.getAttribute("listaEstadoCivil")).get(1).getValue());
	}

	@Test
	public void cadastraASolicitacao() throws Exception {
		MockHttpServletRequest req = solicitacao();
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		assertNull(req.getAttribute("mensagem"));
	}

	@Test
	public void alteracaoEnviaONumeroDaSolicitacao() throws Exception {
		final SolicitacaoInstalacao[] enviada = new SolicitacaoInstalacao[1];
		CadastrarSolicitacaoInstalacaoServletHelper servlet = new CadastrarSolicitacaoInstalacaoServletHelper();
		Field dao = CadastrarSolicitacaoInstalacaoServletHelper.class.getDeclaredField("consultarSolicitacaoInstalacaoDAO");
		dao.setAccessible(true);
		dao.set(servlet, new ConsultarSolicitacaoInstalacaoDAOImpl() {
			@Override
			public SolicitacaoResponse submeterSolicitacaoServico(UsuarioRequest usuario, Integer tipoTransacao, SolicitacaoInstalacao solicitacao) throws Exception {
				enviada[0] = solicitacao;
				return super.submeterSolicitacaoServico(usuario, tipoTransacao, solicitacao);
			}
		});
		MockHttpServletRequest req = solicitacao();
		req.setParameter("numeroSolicitacao", "510070");
		servlet.service(req, new MockHttpServletResponse());

		assertEquals(Long.valueOf(510070), enviada[0].getNumeroSolicitacao());
	}

	@Test
	public void excluiVeiculoDaSolicitacao() throws Exception {
		MockHttpServletRequest req = acao("4");
		req.setParameter("codigoSolicitacao", "510070");
		req.setParameter("codigoVeiculo", "9001");
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("Sucesso ao excluir o veículo.", req.getAttribute("mensagem"));

		req = acao("4");
		req.setParameter("codigoVeiculo", "9001");
		aplicacao.executar(req);
		assertEquals("Veículo inválido", req.getAttribute("mensagem"));
	}

	@Test
	public void mensagensDoMiddlewareParaOutraSeguradora() throws Exception {
		((Usuario) seguradora.getAttribute("PrinevexUser")).setCodigoCliente(2002L);
		String[][] esperadas = { { "1", "Nenhuma seguradora vinculada ao usuário." }, { "3", "Lista de estado civil indisponível." },
				{ "4", "Veículo já instalado não pode ser excluído." } };
		for (String[] esperada : esperadas) {
			MockHttpServletRequest req = acao(esperada[0]);
			req.setParameter("codigoSolicitacao", "510070");
			aplicacao.executar(req);
			assertEquals(esperada[1], req.getAttribute("mensagem"));
		}
		MockHttpServletRequest req = solicitacao();
		aplicacao.executar(req);
		assertEquals("Proposta já cadastrada em outra solicitação.", req.getAttribute("mensagem"));
	}

	private MockHttpServletRequest solicitacao() {
		MockHttpServletRequest req = acao("2");
		req.removeParameter("pagename");
		req.setParameter("seguradora", "12");
		req.setParameter("nomeSolicitante", "Renata Costa");
		req.setParameter("nomeSegurado", "Paulo Mendes");
		req.setParameter("tipoSegurado", "F");
		req.setParameter("cpf", "123.456.789-01");
		req.setParameter("proposta", "PR-88121");
		req.setParameter("numeroPlacaI", "JKL2M34");
		req.setParameter("anoFabricacaoI", "2021");
		return req;
	}
}
