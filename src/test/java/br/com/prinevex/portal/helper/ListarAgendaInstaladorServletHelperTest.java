/*
 * Runs the installer-agenda helper as a technical representative. Action 1 lists that
 * representative's installers, and action 2 returns one installer's time slots for a start date.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Agendamento;
import br.com.prinevex.portal.integration.dto.Pessoa;

public class ListarAgendaInstaladorServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession representante;

	public ListarAgendaInstaladorServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		// The session is created once in the constructor. JUnit 4 builds a new instance for each
		// test method, so every test still gets its own application and session.
		representante = aplicacao.login("representante", "RT");
	}

	private MockHttpServletRequest acao(String acao) {
		return aplicacao.acao("/ListarAgendaInstaladorServletHelper", representante, "RepresentanteTecnico", "Corporativo/UC33/dv01", acao);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void instaladoresDoRepresentante() throws Exception {
		MockHttpServletRequest req = acao("1");
		aplicacao.executar(req);
		assertEquals("Marcos Lima", ((List<Pessoa>) req.getAttribute("instaladores")).get(1).getNome());
	}

	@Test
	public void agendaDoInstaladorNoDia() throws Exception {
		MockHttpServletRequest req = acao("2");
		req.setParameter("dataInicial", "15/12/2026");
		req.setParameter("codigoInstalador", "801");
		aplicacao.executar(req);
		// Agendas come back as an array, not a list, and the second slot holds the free afternoon
		// window.
		assertEquals("Livre das 14:00 às 18:00", ((Agendamento[]) req.getAttribute("agendas"))[1].getInstrucao());
	}
}
