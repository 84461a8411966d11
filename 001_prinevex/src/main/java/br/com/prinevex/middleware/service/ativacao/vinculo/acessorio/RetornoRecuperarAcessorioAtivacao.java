package br.com.prinevex.middleware.service.ativacao.vinculo.acessorio;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoRecuperarAcessorioAtivacao implements Serializable {

	private static final long serialVersionUID = 1L;

	private AcessorioDTO acessorioDTO;
	private Header header;

	public AcessorioDTO getAcessorioDTO() {
		return acessorioDTO;
	}

	public void setAcessorioDTO(AcessorioDTO acessorioDTO) {
		this.acessorioDTO = acessorioDTO;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
