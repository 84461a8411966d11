/*
 * Tests the batch-request upload helper under a "seguradora" login with the SegCorretora profile
 * and the UC28 page. Action 2 receives a hand-built multipart body holding an id_nome field and a
 * text file. It answers with a batch number and writes the file under target with a name beginning
 * with Horizonte_. The other tests cover the insurer list, the 1 MB size limit, middleware
 * messages that depend on the user's client code, and the paged batch search.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;
import br.com.prinevex.portal.integration.dto.Combo;
import br.com.prinevex.portal.integration.dto.Lote;
import br.com.prinevex.portal.integration.dto.Usuario;

public class EnviarSolicitacaoLoteServletHelperTest {

	/**
	 * A PLACA;CHASSI header line and one data row. It is also the exact content expected back from
	 * the written file.
	 */
	private static final String ARQUIVO = "PLACA;CHASSI\nJKL2M34;9BGKS48B0FG123456\n";

	private final AplicacaoWeb aplicacao;
	private final HttpSession seguradora;

	public EnviarSolicitacaoLoteServletHelperTest() throws Exception {
		aplicacao = new AplicacaoWeb();
		seguradora = aplicacao.login("seguradora", "SC");
	}

	private MockHttpServletRequest acao(String acao) {
		return aplicacao.acao("/EnviarSolicitacaoLoteServletHelper", seguradora, "SegCorretora", "Corporativo/UC28/dv01", acao);
	}

	private MockHttpServletRequest envio(String arquivo) {
		MockHttpServletRequest req = acao("2");
		req.setContentType("multipart/form-data; boundary=limite");
		// The boundary "limite" must match the Content-Type. Each part ends with CRLF, and the
		// closing boundary carries the trailing "--".
		req.setContent(("--limite\r\nContent-Disposition: form-data; name=\"id_nome\"\r\n\r\n12_Horizonte\r\n"
				+ "--limite\r\nContent-Disposition: form-data; name=\"arquivo\"; filename=\"lote.txt\"\r\nContent-Type: text/plain\r\n\r\n"
				+ arquivo + "\r\n--limite--\r\n").getBytes(StandardCharsets.UTF_8));
		return req;
	}

	@SuppressWarnings("unchecked")
	@Test
	public void listaSeguradoras() throws Exception {
		MockHttpServletRequest req = acao("1");
		aplicacao.executar(req);
		assertEquals("Corretora Atlas", ((List<Combo>) req.getAttribute("listaSeguradora")).get(1).getValue());
	}

	@Test
	public void recebeOArquivoEDevolveOLote() throws Exception {
		MockHttpServletRequest req = envio(ARQUIVO);
		aplicacao.executar(req);
		assertEquals(345, req.getAttribute("numeroLote"));

		// The last file in the listing whose name starts with Horizonte_ is read back and must
		// equal ARQUIVO exactly.
		File[] gravados = new File("target").listFiles((pasta, nome) -> nome.startsWith("Horizonte_"));
		assertEquals(ARQUIVO, new String(Files.readAllBytes(gravados[gravados.length - 1].toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void recusaArquivoAcimaDe1Mb() throws Exception {
		// 1024 × 1024 'x' characters encode in UTF-8 to exactly 1,048,576 bytes, and a file of
		// that size is already rejected.
		MockHttpServletRequest req = envio(new String(new char[1024 * 1024]).replace('\0', 'x'));
		aplicacao.executar(req);
		assertEquals("O tamanho do arquivo não deve exceder o limite de 1Mb.", req.getAttribute("mensagem"));
	}

	@Test
	public void mensagensDoMiddlewareParaCabecalhoELote() throws Exception {
		// Changing the client code on the session's user steers the next uploads: 2002 gives the
		// missing-column message and 2003 gives the already-sent message.
		Usuario usuario = AplicacaoWeb.usuario(seguradora);
		usuario.setCodigoCliente(2002L);
		MockHttpServletRequest req = envio(ARQUIVO);
		aplicacao.executar(req);
		assertEquals("Coluna PLACA ausente, Coluna CHASSI ausente", req.getAttribute("mensagem"));

		usuario.setCodigoCliente(2003L);
		req = envio(ARQUIVO);
		aplicacao.executar(req);
		assertEquals("Arquivo já enviado hoje para este tipo de contrato.", req.getAttribute("mensagem"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void pesquisaLotesOuAMensagemDoMiddleware() throws Exception {
		MockHttpServletRequest req = acao("3");
		aplicacao.executar(req);
		// nrLote is an Integer, and the second batch listed is 344, one below the number returned
		// by the upload above.
		assertEquals(Integer.valueOf(344), ((List<Lote>) req.getAttribute("lotes")).get(1).getNrLote());

		req = acao("3");
		req.setParameter("pagina", "9");
		aplicacao.executar(req);
		assertEquals("Nenhum lote encontrado para a página informada.", req.getAttribute("mensagem"));
	}
}
