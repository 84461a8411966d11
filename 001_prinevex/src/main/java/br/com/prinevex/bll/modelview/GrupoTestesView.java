package br.com.prinevex.bll.modelview;

import br.com.prinevex.bll.service.model.TesteResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Grupo de testes de uma ordem de servico, como a tela do piloto o mostra.
 */
public class GrupoTestesView implements Serializable {

	/**
	 * The list holds TesteResponse, which is also Serializable, so a whole group can be
	 * serialized.
	 */
	private static final long serialVersionUID = 1L;

	private String descricao;
	private List<TesteResponse> testes;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public List<TesteResponse> getTestes() {
		return testes;
	}

	public void setTestes(List<TesteResponse> testes) {
		this.testes = testes;
	}
}
