package br.com.prinevex.middleware.service.servicos.extrato.totais;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoExtratoTotais implements Serializable {

	private static final long serialVersionUID = 1L;

	private ExtratoTotaisDTO extratoTotaisDTO;
	private Header header;

	public ExtratoTotaisDTO getExtratoTotaisDTO() {
		return extratoTotaisDTO;
	}

	public void setExtratoTotaisDTO(ExtratoTotaisDTO extratoTotaisDTO) {
		this.extratoTotaisDTO = extratoTotaisDTO;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
