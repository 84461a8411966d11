/*
 * Holds a code, a name and an option number, a limit split into separate date and hour Date
 * fields, and a flag for an open-ended period.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Dados de Gerenciadora trocados entre o portal e o middleware.
 */
public class Gerenciadora implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long codigo;
	/**
	 * The date and the hour are two separate Date objects that nothing here merges. A caller
	 * combining them must take the day from one and the time of day from the other.
	 */
	private Date dataLimite;
	private Date horaLimite;
	private Integer opcaoGerenciadora;
	/**
	 * Boolean wrapper, so null means unset, which is distinct from false. Nothing here clears the
	 * limits when it is true.
	 */
	private Boolean periodoIndeterminado;
	private String nome;

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public Date getDataLimite() {
		return dataLimite;
	}

	public void setDataLimite(Date dataLimite) {
		this.dataLimite = dataLimite;
	}

	public Date getHoraLimite() {
		return horaLimite;
	}

	public void setHoraLimite(Date horaLimite) {
		this.horaLimite = horaLimite;
	}

	public Integer getOpcaoGerenciadora() {
		return opcaoGerenciadora;
	}

	public void setOpcaoGerenciadora(Integer opcaoGerenciadora) {
		this.opcaoGerenciadora = opcaoGerenciadora;
	}

	public Boolean getPeriodoIndeterminado() {
		return periodoIndeterminado;
	}

	public void setPeriodoIndeterminado(Boolean periodoIndeterminado) {
		this.periodoIndeterminado = periodoIndeterminado;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
}
