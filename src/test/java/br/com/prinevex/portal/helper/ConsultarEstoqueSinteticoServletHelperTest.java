/*
 * Covers actions 1 to 5 of /ConsultarEstoqueSinteticoServletHelper: stock representatives, grouped
 * fixed assets, materials, and asset detail by model or in total. Each call goes through executar,
 * which builds the request with the UC36 page and the given name and value pairs, runs it, and
 * returns the request so its attributes can be read. One test also reads what was sent to the
 * middleware through MiddlewareServicesLocator.getParametros. The error test logs in under
 * representative 3999 and expects the same error text from all five actions.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.GrupoImobilizado;
import br.com.prinevex.portal.integration.dto.Produto;
import br.com.prinevex.portal.integration.dto.Representante;

public class ConsultarEstoqueSinteticoServletHelperTest {

	private final AplicacaoWeb aplicacao;

	public ConsultarEstoqueSinteticoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	/**
	 * parametros alternate name and value, as in the calls below; the request is returned after it
	 * has run.
	 */
	private MockHttpServletRequest executar(HttpSession sessao, String acao, String... parametros) throws Exception {
		MockHttpServletRequest req = aplicacao.acao("/ConsultarEstoqueSinteticoServletHelper", sessao, "RepresentanteTecnico",
				"Corporativo/UC36/dv01", acao, parametros);
		aplicacao.executar(req);
		return req;
	}

	private HttpSession representante() throws Exception {
		return aplicacao.login("representante", "RT");
	}

	@Test
	@SuppressWarnings("unchecked")
	public void representantesDoEstoqueVemDoMiddleware() throws Exception {
		List<Representante> representantes = (List<Representante>) executar(representante(), "1").getAttribute("listarRepresentanteEstoque");
		assertEquals(Long.valueOf(3002), representantes.get(1).getCodigo());
		assertEquals("Instaladora Rota Norte - Filial Sul", representantes.get(1).getNome());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void estoqueImobilizadoDoRepresentante() throws Exception {
		MockHttpServletRequest req = executar(representante(), "2", "listarRepresentanteEstoque", "3001", "tipoProduto", "1");
		assertEquals(Long.valueOf(12), ((List<GrupoImobilizado>) req.getAttribute("listaGrupoImobilizado")).get(0).getQuantidade());
		// Action 2 is expected to keep the chosen representative from listarRepresentanteEstoque
		// in the session, as the String 3001.
		assertEquals("3001", req.getSession().getAttribute("codigoRepresentante"));
	}

	@Test
	public void estoqueDeMateriais() throws Exception {
		Produto[] materiais = (Produto[]) executar(representante(), "3", "representanteEstoque", "3001").getAttribute("listarEstoqueMateriais");
		assertEquals("Relé de bloqueio", materiais[1].getDescricao());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void detalheDoImobilizado() throws Exception {
		MockHttpServletRequest req = executar(representante(), "4", "codigoRepresentante", "3001", "status", "1", "codigoModelo", "501",
				"tipoImobilizado", "1");
		assertEquals("Rastreador RX-200", req.getAttribute("nomeImobilizado"));
		assertEquals("Disponível", req.getAttribute("statusImobilizado"));
		assertEquals("PT-88002", ((List<Produto>) req.getAttribute("listaImobilizados")).get(1).getNumeroPatrimonioImobilizado());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void detalheTotalMostraOsItensDoMiddleware() throws Exception {
		List<Produto> itens = (List<Produto>) executar(representante(), "5", "codigoRepresentante", "3002", "status", "2",
				"tipoImobilizado", "3").getAttribute("listaImobilizados");
		assertEquals("RX200-0002", itens.get(1).getSerieImobilizado());
		// Among the arguments recorded for consultarDetalheImobilizado, positions 2, 3 and 5 must
		// hold the representative, status and asset type as BigInteger, converted from the strings
		// 3002, 2 and 3.
		Object[] enviados = MiddlewareServicesLocator.getParametros("consultarDetalheImobilizado");
		assertEquals(Arrays.asList(new BigInteger("3002"), new BigInteger("2"), new BigInteger("3")),
				Arrays.asList(enviados[2], enviados[3], enviados[5]));
	}

	@Test
	public void errosDoMiddlewareViramMensagem() throws Exception {
		HttpSession semEstoque = aplicacao.login("representante", "RT", 3999L);
		for (String acao : new String[] { "1", "2", "3", "4", "5" }) {
			// Every action gets both representative parameters set to 3001, so the expected error
			// comes from logging in as 3999.
			MockHttpServletRequest req = executar(semEstoque, acao, "listarRepresentanteEstoque", "3001", "representanteEstoque", "3001");
			assertEquals("acao " + acao, "Representante sem estoque cadastrado.", req.getAttribute("mensagem"));
		}
	}
}
