package br.com.prinevex.middleware.service.declaracao.emitir.detalhe.frota;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoContratoDeclaracaoFrota implements Serializable {

	private static final long serialVersionUID = 1L;

	private DetalheContratoDeclaracaoFrotaDTO detalheContratoDeclaracaoFrotaDTO;
	private Header header;

	public DetalheContratoDeclaracaoFrotaDTO getDetalheContratoDeclaracaoFrotaDTO() {
		return detalheContratoDeclaracaoFrotaDTO;
	}

	public void setDetalheContratoDeclaracaoFrotaDTO(DetalheContratoDeclaracaoFrotaDTO detalheContratoDeclaracaoFrotaDTO) {
		this.detalheContratoDeclaracaoFrotaDTO = detalheContratoDeclaracaoFrotaDTO;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
