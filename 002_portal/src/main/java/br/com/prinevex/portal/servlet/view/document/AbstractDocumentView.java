package br.com.prinevex.portal.servlet.view.document;

import br.com.prinevex.portal.servlet.View;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * View que gera um documento e o envia como arquivo para download.
 */
public abstract class AbstractDocumentView implements View {

	private String downloadName;

	/**
	 * Nome do arquivo baixado, sem a extensao.
	 */
	public void setDownloadName(String downloadName) {
		this.downloadName = downloadName;
	}

	/**
	 * Headers are set first because they cannot change once the body starts. The whole document is
	 * already in memory, so its length is known up front.
	 */
	protected void enviar(HttpServletResponse response, byte[] documento, String extensao) throws IOException {
		response.setContentType(getContentType());
		response.setHeader("Content-Disposition", "attachment; filename=\"" + downloadName + extensao + "\"");
		response.setContentLength(documento.length);
		response.getOutputStream().write(documento);
		response.getOutputStream().flush();
	}
}
