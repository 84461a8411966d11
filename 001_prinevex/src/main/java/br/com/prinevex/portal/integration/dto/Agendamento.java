/*
 * Bean for an agendamento: its date, a disponivel flag, an instrucao text and
 * valorVisitaImprodutiva. That last field has the same name and BigDecimal type as the one in
 * RetornoConsultaValorImprodutivo.
 */
package br.com.prinevex.portal.integration.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Dados de Agendamento trocados entre o portal e o middleware.
 */
public class Agendamento implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * dataAgendamento keeps the caller's Date instance itself, not a copy.
	 */
	private Date dataAgendamento;
	/**
	 * Boxed Boolean with three states: true, false, or null when unset. Unboxing the null state
	 * throws NullPointerException.
	 */
	private Boolean disponivel;
	private String instrucao;
	private BigDecimal valorVisitaImprodutiva;

	public Date getDataAgendamento() {
		return dataAgendamento;
	}

	public void setDataAgendamento(Date dataAgendamento) {
		this.dataAgendamento = dataAgendamento;
	}

	public Boolean getDisponivel() {
		return disponivel;
	}

	public void setDisponivel(Boolean disponivel) {
		this.disponivel = disponivel;
	}

	public String getInstrucao() {
		return instrucao;
	}

	public void setInstrucao(String instrucao) {
		this.instrucao = instrucao;
	}

	public BigDecimal getValorVisitaImprodutiva() {
		return valorVisitaImprodutiva;
	}

	public void setValorVisitaImprodutiva(BigDecimal valorVisitaImprodutiva) {
		this.valorVisitaImprodutiva = valorVisitaImprodutiva;
	}
}
