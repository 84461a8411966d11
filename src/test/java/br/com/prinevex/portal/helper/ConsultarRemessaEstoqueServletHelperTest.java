/*
 * Tests actions 1 to 6 of /ConsultarRemessaEstoqueServletHelper: listing stock shipments, shipment
 * detail, its fixed assets and materials, cancelling and receiving. executar logs in under the
 * given representative code, always sends numeroRemessa, and stores the forward target in
 * encaminhadaPara so a test can check it afterwards. Representative 3999 draws the middleware
 * error texts, and one test reads the arguments sent to the middleware through
 * MiddlewareServicesLocator.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.GrupoImobilizado;
import br.com.prinevex.portal.integration.dto.Remessa;

public class ConsultarRemessaEstoqueServletHelperTest {

	private final AplicacaoWeb aplicacao;
	/**
	 * Holds the forward URL of the most recent executar call; each later call overwrites it.
	 */
	private String encaminhadaPara;

	public ConsultarRemessaEstoqueServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	private MockHttpServletRequest executar(long representante, String acao, String numeroRemessa) throws Exception {
		MockHttpServletRequest req = aplicacao.acao("/ConsultarRemessaEstoqueServletHelper", aplicacao.login("representante", "RT", representante),
				"RepresentanteTecnico", "Corporativo/UC39/dv01", acao, "numeroRemessa", numeroRemessa);
		encaminhadaPara = aplicacao.executar(req).getForwardedUrl();
		return req;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void remessasDoRepresentante() throws Exception {
		// Action 1 is sent an empty shipment number.
		List<Remessa> remessas = (List<Remessa>) executar(3001L, "1", "").getAttribute("remessasEstoque");
		assertEquals(Long.valueOf(6014), remessas.get(1).getNumeroRemessa());
	}

	@Test
	public void dadosPrincipaisDaRemessa() throws Exception {
		MockHttpServletRequest req = executar(3001L, "2", "6013");
		assertEquals("Entregar na portaria", ((Remessa) req.getAttribute("detalheRemessa")).getObservacaoRemessa());
		assertEquals(2, ((List<?>) req.getAttribute("detalheImobilizadoRemessas")).size());
		assertEquals(2, ((List<?>) req.getAttribute("detalheMaterialRemessas")).size());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void imobilizadosDaRemessaPedida() throws Exception {
		List<GrupoImobilizado> grupos = (List<GrupoImobilizado>) executar(3001L, "3", "6013").getAttribute("detalheImobilizadoRemessas");
		assertEquals("Antena GPS AG-10", grupos.get(1).getDescricao());
		// Even for representative 3001, shipment 9999 is expected to give an error text for the
		// asset lookup.
		assertEquals("Remessa sem imobilizados.", executar(3001L, "3", "9999").getAttribute("mensagem"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void materiaisDaRemessaPedida() throws Exception {
		List<GrupoImobilizado> grupos = (List<GrupoImobilizado>) executar(3001L, "4", "6014").getAttribute("detalheMaterialRemessas");
		assertEquals("Relé de bloqueio", grupos.get(1).getDescricao());
		// Index 2 of the recorded consultarDetalheMaterialRemessa arguments must be the shipment
		// number converted to BigInteger 6014.
		assertEquals(BigInteger.valueOf(6014), MiddlewareServicesLocator.getParametros("consultarDetalheMaterialRemessa")[2]);
		assertEquals("Remessa sem materiais.", executar(3999L, "4", "6014").getAttribute("mensagem"));
	}

	@Test
	public void cancelamentoERecebimentoMostramAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = executar(3001L, "5", "6013");
		// This is checked before the next executar call, because that call overwrites
		// encaminhadaPara.
		assertEquals("/pages/commons/json/mensagem.jsp", encaminhadaPara);
		assertEquals("Remessa cancelada.", req.getAttribute("mensagem"));
		assertEquals("Recebimento registrado.", executar(3001L, "6", "6013").getAttribute("mensagem"));
	}

	@Test
	public void errosDoMiddlewareViramMensagem() throws Exception {
		long semEstoque = 3999L;
		assertEquals("Nenhuma remessa encontrada.", executar(semEstoque, "1", "").getAttribute("mensagem"));
		// For 3999, the detail action 2 is expected to report the materials error text.
		assertEquals("Remessa sem materiais.", executar(semEstoque, "2", "6013").getAttribute("mensagem"));
		assertEquals("Remessa já recebida não pode ser cancelada.", executar(semEstoque, "5", "6013").getAttribute("mensagem"));
		assertEquals("Remessa já recebida.", executar(semEstoque, "6", "6013").getAttribute("mensagem"));
	}
}
