/*
 * Tests the vehicle reinstallation helper. Action 1 registers a vehicle and returns the updated
 * list, and action 2 lists a reinstallation order's vehicles along with brands. Action 3 lists
 * brands and action 4 lists a brand's models. Failures come back as middleware messages: client
 * code 2002 gets a duplicate-plate refusal, and brand 99 has no models.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.Veiculo;

public class CadastrarVeiculosReinstalacaoServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession seguradora;

	public CadastrarVeiculosReinstalacaoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		seguradora = aplicacao.login("seguradora", "SC");
	}

	private MockHttpServletRequest acao(String acao) {
		return aplicacao.acao("/CadastrarVeiculosReinstalacaoServletHelper", seguradora, "SegCorretora", "Corporativo/UC29/dv01", acao);
	}

	/**
	 * Builds an inclusion (type "I") with an empty renavam; the successful registration shows a
	 * vehicle is accepted without one.
	 */
	private MockHttpServletRequest inclusao() {
		MockHttpServletRequest req = acao("1");
		req.setParameter("type", "I");
		req.setParameter("placa", "BRA2E19");
		req.setParameter("chassi", "9BD19713MD1234567");
		req.setParameter("codigoMarca", "21");
		req.setParameter("codigoModelo", "2101");
		req.setParameter("ano", "2022");
		req.setParameter("renavam", "");
		return req;
	}

	@Test
	public void cadastraOVeiculoEDevolveALista() throws Exception {
		MockHttpServletRequest req = inclusao();
		assertEquals("/pages/commons/json/veiculosReinstalacao.jsp", aplicacao.executar(req).getForwardedUrl());
		// The expected text has double spaces and must match the middleware text exactly.
		assertEquals("Veículo  cadastrado  com sucesso", req.getAttribute("mensagem"));
		// The returned list holds more than the new vehicle: its second entry has another plate.
		assertEquals("CDE3F45", ((Veiculo[]) req.getAttribute("listaVeiculosReinstalacao"))[1].getPlaca());

		// The same inclusion sent with client code 2002 on the session gets the duplicate-plate
		// refusal.
		AplicacaoWeb.usuario(seguradora).setCodigoCliente(2002L);
		req = inclusao();
		aplicacao.executar(req);
		assertEquals("Placa já cadastrada para reinstalação.", req.getAttribute("mensagem"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void listaVeiculosEMarcas() throws Exception {
		MockHttpServletRequest req = acao("2");
		req.setParameter("ordemServicoReinstalacao", "880612");
		aplicacao.executar(req);
		assertEquals("BRA2E19", ((Veiculo[]) req.getAttribute("listaVeiculosReinstalacao"))[0].getPlaca());
		assertEquals("Fiat", ((List<Combo>) req.getAttribute("marcas")).get(0).getValue());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void listaMarcas() throws Exception {
		MockHttpServletRequest req = acao("3");
		aplicacao.executar(req);
		assertEquals("Volkswagen", ((List<Combo>) req.getAttribute("marcas")).get(1).getValue());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void listaModelosDaMarcaOuAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = acao("4");
		req.setParameter("codigoMarca", "21");
		// Model lookup forwards to listaModelos.jsp; for brand 99 only the message is asserted.
		assertEquals("/pages/commons/json/listaModelos.jsp", aplicacao.executar(req).getForwardedUrl());
		assertEquals("Strada", ((List<Combo>) req.getAttribute("modelos")).get(0).getValue());

		req = acao("4");
		req.setParameter("codigoMarca", "99");
		aplicacao.executar(req);
		assertEquals("Marca sem modelos cadastrados.", req.getAttribute("mensagem"));
	}
}
