package br.com.prinevex.middleware.service.ativacao.teste;

import br.com.prinevex.middleware.service.dto.Header;
import java.io.Serializable;

/**
 * Resposta do servico do middleware: cabecalho com o status e os dados devolvidos.
 */
public class RetornoRecuperarTesteAutomatico implements Serializable {

	private static final long serialVersionUID = 1L;

	private EquipamentoDTO equipamentoDTO;
	private Header header;

	public EquipamentoDTO getEquipamentoDTO() {
		return equipamentoDTO;
	}

	public void setEquipamentoDTO(EquipamentoDTO equipamentoDTO) {
		this.equipamentoDTO = equipamentoDTO;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
}
