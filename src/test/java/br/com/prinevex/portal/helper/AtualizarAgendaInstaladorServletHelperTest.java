/*
 * Runs action 1 of the installer agenda helper as a representative and marks installer 801 with
 * "I" from 20/12 to 22/12 with continuous hours ("C"). It checks that the JSON message page is
 * reached with no message.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.portal.AplicacaoWeb;

public class AtualizarAgendaInstaladorServletHelperTest {

	@Test
	public void agendaDoInstaladorAtualizada() throws Exception {
		AplicacaoWeb aplicacao = new AplicacaoWeb();
		MockHttpServletRequest req = aplicacao.acao("/AtualizarAgendaInstaladorServletHelper", aplicacao.login("representante", "RT"),
				"RepresentanteTecnico", "Corporativo/UC34/dv01", "1", "disponibilizaIndisponibiliza", "I", "codigoInstalador", "801",
				"dataInicial", "20/12/2026", "dataFinal", "22/12/2026", "horarioContinuo", "C");

		assertEquals("/pages/commons/json/mensagem.jsp", aplicacao.executar(req).getForwardedUrl());
		assertNull(req.getAttribute("mensagem"));
		// Reads the arguments last recorded for atualizarAgendaInstalador; position 8 holds "t".
		assertEquals("t", MiddlewareServicesLocator.getParametros("atualizarAgendaInstalador")[8]);
	}
}
