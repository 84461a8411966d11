/*
 * Declares the middleware calls for scheduling service orders: scheduling and cancelling visits,
 * submitting a representative's scheduling, updating an installer's agenda, recording order
 * history, and listing providers and free time slots. Calls with a dedicated result class return
 * it typed. The two listing calls return raw RetornoXML, so the caller must check the header
 * status and parse the body. Dates and hours are passed as strings.
 */
package br.com.prinevex.middleware.integration.dao;

import br.com.prinevex.middleware.service.atualizar.agenda.instalador.RetornoAtualizarAgendaInstalador;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.ordemservico.agenda.RetornoListaAgenda;
import br.com.prinevex.middleware.service.ordemservico.agenda.consultar.RetornoConsultaValorImprodutivo;
import br.com.prinevex.middleware.service.ordemservico.representante.detalhe.RetornoOrdemServicoRepresentanteDetalhe;
import br.com.prinevex.middleware.service.submeter.agendamento.representante.RetornoSubmeterAgendamentoRepresentante;
import br.com.prinevex.middleware.service.submeter.cancelamento.agendamento.representante.RetornoCancelamentoAgendamentoRepresentante;
import br.com.prinevex.middleware.service.submeter.historico.ordem.servico.RetornoSubmeterHistoricoOrdemServico;
import java.math.BigInteger;

/**
 * Servicos do middleware usados pelo portal.
 */
public interface AgendarOrdemServicoDAO {

	/**
	 * The address is given as state code, city, district and zone ids, plus free-text address,
	 * phone, place, description and contact. A single hour string sets the visit time.
	 */
	RetornoListaAgenda agendarOrdemServico(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger codigoInstalador, String data, String hora, String siglaUF, BigInteger codigoCidade, BigInteger codigoBairro, BigInteger numeroOSB, BigInteger codigoZona, String observacao, String descricaoEndereco, String numeroTelefone, String localInstalacao, String descricao, String contatoComercial);

	/**
	 * Keyed only by user and order number, with no representative code.
	 */
	RetornoConsultaValorImprodutivo consultarValorImprodutivo(BigInteger codigoUsuario, BigInteger numeroOSB);

	/**
	 * Here the user code is a String, while agendarOrdemServico takes BigInteger user codes, so
	 * callers convert per signature.
	 */
	RetornoCancelamentoAgendamentoRepresentante cancelarAgendamentoRepresentante(BigInteger codigoRepresentante, String codigoUsuario, BigInteger numeroOSB, BigInteger codigoMotivoCancelamento, String observacaoCancelamento);

	/**
	 * Unlike agendarOrdemServico, the visit takes separate start and end time strings.
	 */
	RetornoSubmeterAgendamentoRepresentante submeterAgendamentoRepresentante(BigInteger codigoRepresentante, BigInteger codigoUsuario, BigInteger numeroOS, String siglaUF, BigInteger codigoCidade, BigInteger codigoBairro, BigInteger codigoZona, String localAtendimento, BigInteger codigoInstalador, String dataAgendamento, String horarioInicialAtendimento, String horarioFinalAtendimento, String observacao);

	/**
	 * The date range, the hour range and the horarioContinuo value are all strings; the user id is
	 * a BigInteger.
	 */
	RetornoAtualizarAgendaInstalador atualizarAgendaInstalador(BigInteger codigoRepresentante, BigInteger idUsuario, String opcaoAgendaIndisponibilizarAgenda, BigInteger codigoInstalador, String horarioInicial, String horarioFinal, String dataInicial, String dataFinal, String horarioContinuo);

	/**
	 * The action is a numeric code with a free-text observation, and the user code is a String, as
	 * in cancelarAgendamentoRepresentante.
	 */
	RetornoSubmeterHistoricoOrdemServico submeterHistoricoOrdemServico(BigInteger codigoRepresentante, String codigoUsuario, BigInteger numeroOSB, BigInteger codigoAcao, String observacao);

	/**
	 * The user id is a String here too, and the order is identified by numeroOrdemServico.
	 */
	RetornoOrdemServicoRepresentanteDetalhe consultarDetalheOSRepresentante(BigInteger codigoRepresentante, String idUsuario, BigInteger numeroOrdemServico);

	/**
	 * Returns raw RetornoXML, so the caller reads the header status before parsing the body.
	 */
	RetornoXML listarEmpresasPrestadoras(BigInteger codigoRepresentante, String dataInicio, String dataFinal, BigInteger codigoEstado, BigInteger codigoCidade, BigInteger codigoBairro, BigInteger numeroOS, BigInteger codigoZona, String localInstalacao);

	/**
	 * The filters are the same, in the same order, as in listarEmpresasPrestadoras, except that
	 * the first argument is a company code instead of the representative code.
	 */
	RetornoXML listarHorariosDisponiveisAgendamento(BigInteger codigoEmpresa, String dataInicio, String dataFinal, BigInteger codigoEstado, BigInteger codigoCidade, BigInteger codigoBairro, BigInteger numeroOS, BigInteger codigoZona, String localInstalacao);
}
