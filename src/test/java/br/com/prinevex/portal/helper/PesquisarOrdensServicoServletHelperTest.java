package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.response.dto.PaginacaoResponse;

public class PesquisarOrdensServicoServletHelperTest {

	private final AplicacaoWeb aplicacao;
	private final HttpSession representante;
	private String encaminhadoPara;

	public PesquisarOrdensServicoServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		representante = aplicacao.login("representante", "RT");
	}

	private MockHttpServletRequest executar(String acao, String... parametros) throws Exception {
		MockHttpServletRequest req = aplicacao.requisicao("/PesquisarOrdensServicoServletHelper", representante, "RepresentanteTecnico",
				"Corporativo/UC32/dv01");
		req.setParameter("acao", acao);
		for (int i = 0; i < parametros.length; i += 2) {
			req.setParameter(parametros[i], parametros[i + 1]);
		}
		encaminhadoPara = aplicacao.executar(req).getForwardedUrl();
		return req;
	}

	@SuppressWarnings("unchecked")
	private static <T> List<T> lista(MockHttpServletRequest req, String atributo) {
		return (List<T>) req.getAttribute(atributo);
	}

	@Test
	public void marcas() throws Exception {
		assertEquals("Fiat", this.<Combo>lista(executar("1"), "marcas").get(1).getValue());
	}

	@Test
	public void modelosDaMarca() throws Exception {
		MockHttpServletRequest req = executar("2", "codigoMarca", "10");
		assertEquals("/pages/commons/json/listaModelos.jsp", encaminhadoPara);
		assertEquals("S10 2.8", this.<Combo>lista(req, "modelos").get(1).getValue());
	}

	@Test
	public void pesquisaPaginadaOuAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = executar("3", "dataInicial", "01/12/2026", "codigoMarca", "20");
		assertEquals("XYZ9K87", this.<OrdemServico>lista(req, "ordensServico").get(1).getVeiculo().getPlaca());
		assertEquals(Integer.valueOf(2), ((PaginacaoResponse) req.getAttribute("paginacao")).getTotalRegistros());

		req = executar("3", "pagina", "9");
		assertEquals("Nenhuma ordem de serviço nesta página", req.getAttribute("mensagem"));
	}

	@Test
	public void detalheComItens() throws Exception {
		OrdemServico ordemServico = (OrdemServico) executar("4", "numeroOS", "70002").getAttribute("ordemServico");
		assertEquals("Concluida", ordemServico.getStatus());
		assertEquals("Antena GPS", ordemServico.getItens()[1].getDescricao());
	}

	@Test
	public void resumoDosUltimosDias() throws Exception {
		assertEquals(2, lista(executar("5"), "ordensServicoResumida").size());
	}
}
