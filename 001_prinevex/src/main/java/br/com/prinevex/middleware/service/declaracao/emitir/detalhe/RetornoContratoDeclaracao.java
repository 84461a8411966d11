package br.com.prinevex.middleware.service.declaracao.emitir.detalhe;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoContratoDeclaracao implements Serializable {

	private static final long serialVersionUID = 1L;

	private DetalheContratoDeclaracaoDTO detalheContratoDeclaracaoDTO;
	private Header header;

	public DetalheContratoDeclaracaoDTO getDetalheContratoDeclaracaoDTO() {
		return detalheContratoDeclaracaoDTO;
	}

	public void setDetalheContratoDeclaracaoDTO(DetalheContratoDeclaracaoDTO detalheContratoDeclaracaoDTO) {
		this.detalheContratoDeclaracaoDTO = detalheContratoDeclaracaoDTO;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
