/*
 * Checks that PesquisarContratoDelegate hands the middleware's answer for a client code through to
 * ListaContratosResponse, covering both the contract list and the error fields.
 */
package br.com.prinevex.middleware.service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import br.com.prinevex.middleware.delegate.PesquisarContratoDelegate;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.Usuario;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.ListaContratosResponse;

public class MiddlewareServicesLocatorTest {

	/**
	 * Only the client code varies between the tests; the user id is fixed, so the code alone
	 * selects the answer.
	 */
	private ListaContratosResponse veiculosDoCliente(long codigoCliente) {
		Usuario usuario = new Usuario();
		usuario.setCodigoCliente(codigoCliente);
		usuario.setIdUsuario("501");
		return new PesquisarContratoDelegate().listaVeiculosCliente(new UsuarioRequest(usuario));
	}

	@Test
	public void respostaPadraoDoServicoChegaAoDelegateComOsItens() {
		ListaContratosResponse response = veiculosDoCliente(1001L);

		// Error code 0 marks success, and the code is a Long, so the expected value is boxed to
		// match equals.
		assertEquals(Long.valueOf(0), response.getErrorCode());
		Contrato[] contratos = response.getContratos();
		assertEquals(2, contratos.length);
		assertEquals(Long.valueOf(700102), contratos[1].getNumeroContrato());
		assertEquals("XYZ9K87", contratos[1].getVeiculo().getPlaca());
	}

	@Test
	public void respostaDoPrimeiroParametroTrazOErroDoServico() {
		ListaContratosResponse response = veiculosDoCliente(9999L);

		assertEquals(Long.valueOf(1), response.getErrorCode());
		assertEquals("Cliente sem veiculos cadastrados", response.getErrorDescription());
		// On error the contracts array is null, not empty.
		assertEquals(null, response.getContratos());
	}
}
