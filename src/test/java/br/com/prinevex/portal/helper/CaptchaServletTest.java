/*
 * Sends a GET to /CaptchaServlet through AplicacaoWeb. It then checks that the session gained
 * simpleCaptcha, that the body decodes as an image 150 pixels wide, and that the PNG end marker
 * appears exactly once, so the image was written only once.
 */
package br.com.prinevex.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import br.com.prinevex.portal.AplicacaoWeb;

public class CaptchaServletTest {

	@Test
	public void imagemDoCaptchaEnviadaUmaVezEGuardadaNaSessao() throws Exception {
		AplicacaoWeb aplicacao = new AplicacaoWeb();
		MockHttpServletRequest req = aplicacao.requisicao("/CaptchaServlet");
		req.setMethod("GET");
		byte[] resposta = aplicacao.executar(req).getContentAsByteArray();

		assertNotNull(req.getSession().getAttribute("simpleCaptcha"));
		assertEquals(150, ImageIO.read(new ByteArrayInputStream(resposta)).getWidth());
		assertEquals(1, ocorrencias(resposta, "IEND".getBytes()));
	}

	/**
	 * Counts every start position of marca in dados, overlaps included; for 10 bytes of data and a
	 * 4-byte marca, i runs from 0 to 6.
	 */
	private int ocorrencias(byte[] dados, byte[] marca) {
		int total = 0;
		for (int i = 0; i + marca.length <= dados.length; i++) {
			int j = 0;
			while (j < marca.length && dados[i + j] == marca[j]) {
				j++;
			}
			total += j == marca.length ? 1 : 0;
		}
		return total;
	}
}
