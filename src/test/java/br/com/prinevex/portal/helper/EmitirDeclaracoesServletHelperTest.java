/*
 * Covers the declarations helper: contracts with a declaration, shown in pages; the declaration of
 * one contract; and a fleet declaration over several contract numbers. acao logs in "cliente"
 * again on every call with the UC04 page context. clienteNovo uses a "novo" login through
 * acaoSemPagina to reach the refusal messages.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;

public class EmitirDeclaracoesServletHelperTest {

	private static final String URL = "/EmitirDeclaracoesServletHelper";

	private final AplicacaoWeb aplicacao;

	public EmitirDeclaracoesServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	/**
	 * A new login on each request means no session state links the calls within a test.
	 */
	private MockHttpServletRequest acao(String acao) throws Exception {
		return aplicacao.acao(URL, aplicacao.login("cliente", "CL"), "Cliente", "Corporativo/UC04/dv01", acao);
	}

	private MockHttpServletRequest clienteNovo(String acao) throws Exception {
		return aplicacao.acaoSemPagina(URL, aplicacao.login("novo", "CL"), acao);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void contratosComDeclaracaoPaginados() throws Exception {
		MockHttpServletRequest req = acao("1");
		req.setParameter("numeroPlaca", "ABC1D23");
		aplicacao.executar(req);
		assertEquals("XYZ9K87", ((List<Contrato>) req.getAttribute("contratos")).get(1).getVeiculo().getPlaca());
		// totalRegistros is an Integer and matches the two contracts listed.
		assertEquals(Integer.valueOf(2), ((PaginacaoResponse) req.getAttribute("paginacao")).getTotalRegistros());

		req = acao("1");
		req.setParameter("pagina", "99");
		aplicacao.executar(req);
		// The message embeds the requested page number, here 99.
		assertEquals("A página 99 não existe.", req.getAttribute("mensagem"));
	}

	@Test
	public void declaracaoDoContrato() throws Exception {
		MockHttpServletRequest req = acao("2");
		req.setParameter("numeroContrato", "700101");
		aplicacao.executar(req);
		assertEquals("Transportes Andrade Ltda", ((Contrato) req.getAttribute("contrato")).getContratante().getNome());

		req = clienteNovo("2");
		req.setParameter("numeroContrato", "700101");
		aplicacao.executar(req);
		assertEquals("Contrato sem declaração disponível.", req.getAttribute("mensagem"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void declaracaoDeFrotaMesmoComUmCampoDeContratoVazio() throws Exception {
		MockHttpServletRequest req = acao("3");
		// The third contract number is empty, yet the fleet result counts 2 contracts, so the
		// blank entry is not counted.
		req.setParameter("numeroContrato", new String[] { "700101", "700102", "" });
		aplicacao.executar(req);
		// quantidadeContrato and numeroContrato are both Long, so the expected values are boxed
		// with Long.valueOf.
		assertEquals(Long.valueOf(2), ((Contrato) req.getAttribute("contrato")).getQuantidadeContrato());
		assertEquals(Long.valueOf(700102), ((List<Contrato>) req.getAttribute("contratos")).get(1).getNumeroContrato());

		req = clienteNovo("3");
		req.setParameter("numeroContrato", "700101");
		aplicacao.executar(req);
		assertEquals("Contratos sem declaração de frota.", req.getAttribute("mensagem"));
	}
}
