/*
 * Tests the vehicle-update helper for a client. The actions cover listing outdated vehicles with
 * their reasons, their history, saving reasons for several vehicles, and contracts in the grace
 * period. acao logs in as cliente with profile and page path, while clienteNovo logs in as novo
 * through acaoSemPagina and drives the message paths. Parameters are set on the built request
 * before executar runs it.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.Motivo;
import br.com.prinevex.portal.integration.dto.Veiculo;

public class VeiculoAtualizacaoServletHelperTest {

	private static final String URL = "/VeiculoAtualizacaoServletHelper";

	private final AplicacaoWeb aplicacao;

	public VeiculoAtualizacaoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	private MockHttpServletRequest acao(String acao) throws Exception {
		return aplicacao.acao(URL, aplicacao.login("cliente", "CL"), "Cliente", "Corporativo/UC15/dv01", acao);
	}

	private MockHttpServletRequest clienteNovo(String acao) throws Exception {
		return aplicacao.acaoSemPagina(URL, aplicacao.login("novo", "CL"), acao);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void veiculosDesatualizadosEMotivos() throws Exception {
		MockHttpServletRequest req = acao("1");
		// Period 0 for action 1; action 2 is checked with 30.
		req.setParameter("periodo", "0");
		aplicacao.executar(req);
		assertEquals("XYZ9K87", ((List<Veiculo>) req.getAttribute("listaVeiculosDesatualizados")).get(1).getPlaca());
		assertEquals("Veículo parado no pátio", ((List<Motivo>) req.getAttribute("listaMotivosVeiculosDesatualizados")).get(1).getDescricao());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void historicoDeVeiculosOuAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = acao("2");
		req.setParameter("periodo", "30");
		aplicacao.executar(req);
		assertEquals(Long.valueOf(700101), ((List<Veiculo>) req.getAttribute("listaVeiculosDesatualizados")).get(0).getContrato().getNumeroContrato());

		// For the new client, period 0 yields the no-outdated-vehicles message.
		req = clienteNovo("2");
		req.setParameter("periodo", "0");
		aplicacao.executar(req);
		assertEquals("Nenhum veículo desatualizado.", req.getAttribute("mensagem"));
	}

	@Test
	public void motivosInformadosMesmoComUltimoCampoVazio() throws Exception {
		MockHttpServletRequest req = acao("3");
		// Vehicles are split by # and fields by ;, as in plate;10;700101;1. The second entry ends
		// with an empty last field, which must still be accepted.
		req.setParameter("listaVeiculos", "ABC1D23;10;700101;1#XYZ9K87;11;700102;");
		req.setParameter("dataInicial", "20/03/2026");
		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		// Success sets an empty message.
		assertEquals("", req.getAttribute("mensagem"));

		req = clienteNovo("3");
		// A single vehicle with no dataInicial; the new client gets the vehicle-not-owned message.
		req.setParameter("listaVeiculos", "ABC1D23;10;700101;1");
		aplicacao.executar(req);
		assertEquals("Veículo não pertence ao cliente.", req.getAttribute("mensagem"));
	}

	@Test
	public void contratosEmPeriodoDeCarencia() throws Exception {
		MockHttpServletRequest req = acao("4");
		// tipoConsulta C returns contracts for cliente; the new client with P gets the message
		// instead.
		req.setParameter("tipoConsulta", "C");
		aplicacao.executar(req);
		assertEquals("XYZ9K87", ((Contrato[]) req.getAttribute("listaPeriodoCarencia"))[1].getVeiculo().getPlaca());

		req = clienteNovo("4");
		req.setParameter("tipoConsulta", "P");
		aplicacao.executar(req);
		assertEquals("Nenhum contrato em período de carência.", req.getAttribute("mensagem"));
	}
}
