/*
 * Tests the actions of /CriarRemessaEstoqueServletHelper that build a stock shipment. These cover
 * the combos for senders, recipients, movement types, carriers, material subgroups and asset
 * types, the stock lookups, and creating the shipment. Creation takes two steps on one session:
 * action 11 stores the data in the session, and action 6 submits it, so guardarDados must run
 * first on the same session. Each call records its forward target in encaminhadaPara. Logging in
 * as 3999 draws the middleware error texts.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.Produto;

public class CriarRemessaEstoqueServletHelperTest {

	private final AplicacaoWeb aplicacao;
	/**
	 * Holds the forward URL of the latest executar call only, so read it before the next call.
	 */
	private String encaminhadaPara;

	public CriarRemessaEstoqueServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	/**
	 * Builds the UC40 request from name and value pairs, runs it, and keeps the forward target.
	 */
	private MockHttpServletRequest executar(HttpSession sessao, String acao, String... parametros) throws Exception {
		MockHttpServletRequest req = aplicacao.acao("/CriarRemessaEstoqueServletHelper", sessao, "RepresentanteTecnico", "Corporativo/UC40/dv01",
				acao, parametros);
		encaminhadaPara = aplicacao.executar(req).getForwardedUrl();
		return req;
	}

	/**
	 * Logs in again for each call; used by actions that need nothing left in the session by an
	 * earlier call.
	 */
	private MockHttpServletRequest executar(String acao, String... parametros) throws Exception {
		return executar(aplicacao.login("representante", "RT"), acao, parametros);
	}

	/**
	 * O primeiro passo da tela (acao 11): os dados da remessa ficam na sessao para a acao 6.
	 */
	private MockHttpServletRequest guardarDados(HttpSession sessao) throws Exception {
		// imobilizadosIncluidos is one asset as semicolon fields, including its status Disponível.
		// materiaisIncluidos is one material whose last field, 10, is read back as its quantity in
		// transit.
		return executar(sessao, "11", "imobilizadosIncluidos", "RX200-0001;501;Rastreador RX-200;2.1;RX-200;Disponível;1",
				"materiaisIncluidos", "901;Chicote de alimentação;40;10", "nomeRepresentanteResp", "Instaladora Rota Norte",
				"nomeRepresentanteRespDest", "Instaladora Litoral", "nomeRepresentanteRespDestE", "Litoral - Estoque Central",
				"idRepresentanteResp", "3001", "idRepresentanteRespDest", "3101", "idRepresentanteRespDestE", "3111",
				"idTipoMovimentacao", "1", "tipoMovimentacao", "Transferência", "idTransportadora", "601", "transportadora",
				"Transportes Expresso", "idTipoImobilizado", "1", "nfRemessa", "1503", "quantidadeVolumes", "2", "observacao", "Frágil",
				"tipoProduto", "I");
	}

	@Test
	public void remetentesDoEstoque() throws Exception {
		assertEquals("Instaladora Rota Norte", ((Combo[]) executar("1").getAttribute("listarRepresentanteEstoque"))[0].getValue());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void materiaisDoRemetente() throws Exception {
		MockHttpServletRequest req = executar("2", "representanteEstoque", "3001", "codigoMaterial", "10", "tipoProduto", "M");
		assertEquals("/pages/commons/json/listaEstoqueMateriais.jsp", encaminhadaPara);
		assertEquals(Long.valueOf(40), ((List<Produto>) req.getAttribute("listaEstoqueMateriaisRepr")).get(0).getQuantidadeEstoque());
	}

	@Test
	public void responsaveisDestinatarios() throws Exception {
		assertEquals("3102", ((Combo[]) executar("3").getAttribute("representanteResponsavelDestinatario"))[1].getIdentifier());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void estoquesDoDestinatario() throws Exception {
		MockHttpServletRequest req = executar("4", "codigoRepresentanteRespDestinatario", "3101");
		assertEquals("/pages/commons/json/listaRepresentanteEstoqueDestinatario.jsp", encaminhadaPara);
		assertEquals("Litoral - Estoque Porto", ((List<Combo>) req.getAttribute("listaRepresentanteEstoqueDestinatarios")).get(1).getValue());
	}

	@Test
	public void tiposDeMovimentacao() throws Exception {
		assertEquals("Devolução", ((Combo[]) executar("5").getAttribute("tipoMovimentacao"))[1].getValue());
	}

	@Test
	public void remessaCriadaLevaOStatusDoImobilizado() throws Exception {
		HttpSession sessao = aplicacao.login("representante", "RT");
		guardarDados(sessao);
		// Action 6 gets no parameters of its own; it relies on guardarDados having just run on
		// this same session.
		MockHttpServletRequest req = executar(sessao, "6");
		assertEquals("/pages/commons/json/RecuperarNumeroRemessaCriada.jsp", encaminhadaPara);
		assertEquals(Long.valueOf(6020), req.getAttribute("numeroRemessa"));
		assertTrue(((String) req.getAttribute("notaObrigatoria")).contains("Instaladora Rota Norte"));
		// The status sent to submeterRemessa for the first product must be the Disponível taken
		// from the stored asset string.
		assertEquals("Disponível", AplicacaoWeb.enviadoNoXml("submeterRemessa", 10, "/produtos/produto[1]/statusImobilizado"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void imobilizadosDoRemetente() throws Exception {
		MockHttpServletRequest req = executar("7", "representanteEstoque", "3001", "tipoProduto", "I", "codigoImobilizado", "1", "produto", "");
		assertEquals("/pages/commons/json/consultarImobilizadoRepresentante.jsp", encaminhadaPara);
		assertEquals("RX200-0002", ((List<Produto>) req.getAttribute("listaProdutos")).get(1).getSerieImobilizado());
	}

	@Test
	public void subgruposDeMateriais() throws Exception {
		assertEquals("Relés", ((Combo[]) executar("8").getAttribute("subGrupoMaterialRepresentante"))[1].getValue());
	}

	@Test
	public void tiposDeImobilizado() throws Exception {
		assertEquals("24", ((Combo[]) executar("9").getAttribute("consultarTipoImobilizado"))[1].getIdentifier());
	}

	@Test
	public void transportadoras() throws Exception {
		assertEquals("Rodocargas", ((Combo[]) executar("10").getAttribute("transportadoras"))[1].getValue());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void dadosDaRemessaFicamNaSessao() throws Exception {
		MockHttpServletRequest req = guardarDados(aplicacao.login("representante", "RT"));
		assertEquals("/pages/commons/json/mensagem.jsp", encaminhadaPara);
		// Action 11 answers through the message page and leaves the parsed lists in the session,
		// with the material's transit quantity 10 held as an Integer.
		assertEquals("Disponível", ((List<Produto>) req.getSession().getAttribute("listaImobilizados")).get(0).getStatusImobilizado());
		assertEquals(Integer.valueOf(10), ((List<Produto>) req.getSession().getAttribute("listaMateriais")).get(0).getQuantidadeStatusTransito());
	}

	@Test
	public void combosDaTela() throws Exception {
		MockHttpServletRequest req = executar("12");
		for (String combo : new String[] { "listarRepresentanteEstoque", "representanteResponsavelDestinatario", "tipoMovimentacao",
				"transportadoras", "subGrupoMaterialRepresentante", "consultarTipoImobilizado" }) {
			// Action 12 is expected to fill all six combos in one call, each with two entries.
			assertEquals(combo, 2, ((Combo[]) req.getAttribute(combo)).length);
		}
		// Loading the screen leaves imobilizadosIncluidos in the session as an empty string.
		assertEquals("", req.getSession().getAttribute("imobilizadosIncluidos"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void outrosImobilizados() throws Exception {
		// Product type O is answered through listarProdutos.jsp.
		MockHttpServletRequest req = executar("13", "tipoProduto", "O");
		assertEquals("/pages/commons/json/listarProdutos.jsp", encaminhadaPara);
		assertEquals("Sensor de porta", ((List<Combo>) req.getAttribute("produtoTipo")).get(1).getValue());
	}

	@Test
	public void errosDoMiddlewareViramMensagem() throws Exception {
		HttpSession sessao = aplicacao.login("representante", "RT", 3999L);
		// Action 11 is not in the table, and action 6 is tested after the loop because it needs
		// guardarDados on the same session first.
		String[][] esperadas = { { "1", "Representante sem estoque cadastrado." }, { "2", "Representante sem estoque cadastrado." },
				{ "3", "Nenhum destinatário disponível." }, { "4", "Destinatário sem estoque cadastrado." },
				{ "5", "Nenhum tipo de movimentação disponível." }, { "7", "Nenhum imobilizado disponível para o remetente." },
				{ "8", "Nenhum subgrupo de materiais disponível." }, { "9", "Nenhum tipo de imobilizado disponível." },
				{ "10", "Nenhuma transportadora disponível." }, { "12", "Nenhum destinatário disponível." },
				{ "13", "Nenhum produto deste tipo." } };
		for (String[] esperada : esperadas) {
			// The same parameters go to every action, covering what the sender stock, recipient
			// and asset lookups read.
			MockHttpServletRequest req = executar(sessao, esperada[0], "representanteEstoque", "3001", "codigoRepresentanteRespDestinatario",
					"3101", "tipoProduto", "I", "codigoImobilizado", "1");
			assertEquals("acao " + esperada[0], esperada[1], req.getAttribute("mensagem"));
		}
		// Action 6 needs the stored shipment data, so guardarDados runs on the 3999 session before
		// it.
		guardarDados(sessao);
		assertEquals("Remetente em inventário.", executar(sessao, "6").getAttribute("mensagem"));
	}
}
