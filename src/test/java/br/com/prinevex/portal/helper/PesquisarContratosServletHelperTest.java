/*
 * Runs the contract-search helper's four actions. Two sessions are used: the regular client with a
 * page path, and the user novo without one, for whom the middleware stub answers with messages
 * instead of data. Each test checks the request attributes the views read: the services list, the
 * paged contracts with their pagination, one contract's details, and a recent summary.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.Servico;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;

public class PesquisarContratosServletHelperTest {

	private static final String URL = "/PesquisarContratosServletHelper";

	private final AplicacaoWeb aplicacao;

	public PesquisarContratosServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
	}

	private MockHttpServletRequest acao(String acao) throws Exception {
		return aplicacao.acao(URL, aplicacao.login("cliente", "CL"), "Cliente", "Corporativo/UC01/dv01", acao);
	}

	/**
	 * The user novo has no contracts in the stub, so the same actions give the middleware's
	 * message text here.
	 */
	private MockHttpServletRequest clienteNovo(String acao) throws Exception {
		return aplicacao.acaoSemPagina(URL, aplicacao.login("novo", "CL"), acao);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void servicosContratadosOuAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = acao("1");
		aplicacao.executar(req);
		assertEquals("Rastreamento e telemetria", ((List<Servico>) req.getAttribute("servicosContrados")).get(1).getDescricao());

		req = clienteNovo("1");
		aplicacao.executar(req);
		assertEquals("Nenhum serviço contratado para o cliente.", req.getAttribute("mensagem"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void pesquisaDeContratosPaginada() throws Exception {
		MockHttpServletRequest req = acao("2");
		req.setParameter("numeroPlaca", "XYZ9K87");
		req.setParameter("dataInicial", "01/01/2026");
		// The plate and start date are sent together, and both contracts match, giving two records
		// in total.
		aplicacao.executar(req);
		assertEquals(Long.valueOf(700102), ((List<Contrato>) req.getAttribute("contratos")).get(1).getNumeroContrato());
		assertEquals(Integer.valueOf(2), ((PaginacaoResponse) req.getAttribute("paginacao")).getTotalRegistros());

		req = acao("2");
		// Page 99 goes past the results, and the middleware's missing-page text is passed through
		// as the message.
		req.setParameter("pagina", "99");
		aplicacao.executar(req);
		assertEquals("A página 99 não existe.", req.getAttribute("mensagem"));
	}

	@Test
	public void detalheDoContratoComContatosEAcessorios() throws Exception {
		MockHttpServletRequest req = acao("3");
		req.setParameter("numeroContrato", "700101");
		aplicacao.executar(req);
		Contrato contrato = (Contrato) req.getAttribute("contrato");
		assertEquals("SN445566", contrato.getEquipamento().getNumeroSerial());
		// Index 1 checks the second entry of each array, so the details must carry at least two
		// contacts of each kind and two accessories.
		assertEquals("Beatriz Andrade", contrato.getPessoasAutorizadas()[1].getNome());
		assertEquals("Rita Lima", contrato.getPessoasEmergencia()[1].getNome());
		assertEquals("Sensor de porta", contrato.getAcessorios()[1].getDescricao());

		// The contract number is the same one the first client sees in full, yet for this user it
		// yields only the not-found message.
		req = clienteNovo("3");
		req.setParameter("numeroContrato", "700101");
		aplicacao.executar(req);
		assertEquals("Contrato não encontrado para o cliente.", req.getAttribute("mensagem"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void contratosDosUltimosSessentaDias() throws Exception {
		MockHttpServletRequest req = acao("4");
		aplicacao.executar(req);
		// Action 4 takes no parameters, and its first entry is the vehicle with plate ABC1D23.
		assertEquals("ABC1D23", ((List<Contrato>) req.getAttribute("servicosContradosResumido")).get(0).getVeiculo().getPlaca());
	}
}
