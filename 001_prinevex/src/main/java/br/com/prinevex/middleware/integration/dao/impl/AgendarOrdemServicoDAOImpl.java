/*
 * Forwards scheduling, cancellation, history and provider-listing requests for service orders to
 * the middleware, one call per method. Every method builds a new MiddlewareServicesLocator, so
 * nothing is shared between calls. Each hands the locator the service name, the expected result
 * class and its own arguments in declared order, without checking or converting them. Dates and
 * times arrive as Strings and are passed on as given.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.AgendarOrdemServicoDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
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
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class AgendarOrdemServicoDAOImpl implements AgendarOrdemServicoDAO {

	public RetornoListaAgenda agendarOrdemServico(BigInteger codigoCliente, BigInteger codigoUsuario, BigInteger codigoInstalador, String data, String hora, String siglaUF, BigInteger codigoCidade, BigInteger codigoBairro, BigInteger numeroOSB, BigInteger codigoZona, String observacao, String descricaoEndereco, String numeroTelefone, String localInstalacao, String descricao, String contatoComercial) {
		// The sixteen arguments go in the order listed. Swapping two of the same type, such as
		// data and hora, still compiles but sends each value into the other's position.
		return new MiddlewareServicesLocator().executar("agendarOrdemServico", RetornoListaAgenda.class, codigoCliente, codigoUsuario, codigoInstalador, data, hora, siglaUF, codigoCidade, codigoBairro, numeroOSB, codigoZona, observacao, descricaoEndereco, numeroTelefone, localInstalacao, descricao, contatoComercial);
	}

	public RetornoConsultaValorImprodutivo consultarValorImprodutivo(BigInteger codigoUsuario, BigInteger numeroOSB) {
		// Returns whatever the locator yields for that class. No null check is made, so a null
		// result reaches the caller unchanged.
		return new MiddlewareServicesLocator().executar("consultarValorImprodutivo", RetornoConsultaValorImprodutivo.class, codigoUsuario, numeroOSB);
	}

	public RetornoCancelamentoAgendamentoRepresentante cancelarAgendamentoRepresentante(BigInteger codigoRepresentante, String codigoUsuario, BigInteger numeroOSB, BigInteger codigoMotivoCancelamento, String observacaoCancelamento) {
		// The user code goes as a String here, while agendarOrdemServico and
		// submeterAgendamentoRepresentante take it as BigInteger, so callers must pass the
		// matching type.
		return new MiddlewareServicesLocator().executar("cancelarAgendamentoRepresentante", RetornoCancelamentoAgendamentoRepresentante.class, codigoRepresentante, codigoUsuario, numeroOSB, codigoMotivoCancelamento, observacaoCancelamento);
	}

	public RetornoSubmeterAgendamentoRepresentante submeterAgendamentoRepresentante(BigInteger codigoRepresentante, BigInteger codigoUsuario, BigInteger numeroOS, String siglaUF, BigInteger codigoCidade, BigInteger codigoBairro, BigInteger codigoZona, String localAtendimento, BigInteger codigoInstalador, String dataAgendamento, String horarioInicialAtendimento, String horarioFinalAtendimento, String observacao) {
		// Attendance has separate start and end times as Strings. The order number, named numeroOS
		// here, is the third argument.
		return new MiddlewareServicesLocator().executar("submeterAgendamentoRepresentante", RetornoSubmeterAgendamentoRepresentante.class, codigoRepresentante, codigoUsuario, numeroOS, siglaUF, codigoCidade, codigoBairro, codigoZona, localAtendimento, codigoInstalador, dataAgendamento, horarioInicialAtendimento, horarioFinalAtendimento, observacao);
	}

	public RetornoAtualizarAgendaInstalador atualizarAgendaInstalador(BigInteger codigoRepresentante, BigInteger idUsuario, String opcaoAgendaIndisponibilizarAgenda, BigInteger codigoInstalador, String horarioInicial, String horarioFinal, String dataInicial, String dataFinal, String horarioContinuo) {
		// The representative, user id and installer are BigInteger, while every period bound and
		// option is a String passed through as given.
		return new MiddlewareServicesLocator().executar("atualizarAgendaInstalador", RetornoAtualizarAgendaInstalador.class, codigoRepresentante, idUsuario, opcaoAgendaIndisponibilizarAgenda, codigoInstalador, horarioInicial, horarioFinal, dataInicial, dataFinal, horarioContinuo);
	}

	public RetornoSubmeterHistoricoOrdemServico submeterHistoricoOrdemServico(BigInteger codigoRepresentante, String codigoUsuario, BigInteger numeroOSB, BigInteger codigoAcao, String observacao) {
		// Takes the same argument shape as cancelarAgendamentoRepresentante, except that a
		// BigInteger action code replaces the cancellation motive.
		return new MiddlewareServicesLocator().executar("submeterHistoricoOrdemServico", RetornoSubmeterHistoricoOrdemServico.class, codigoRepresentante, codigoUsuario, numeroOSB, codigoAcao, observacao);
	}

	public RetornoOrdemServicoRepresentanteDetalhe consultarDetalheOSRepresentante(BigInteger codigoRepresentante, String idUsuario, BigInteger numeroOrdemServico) {
		// idUsuario is a String here, unlike atualizarAgendaInstalador, where the same-named value
		// is a BigInteger.
		return new MiddlewareServicesLocator().executar("consultarDetalheOSRepresentante", RetornoOrdemServicoRepresentanteDetalhe.class, codigoRepresentante, idUsuario, numeroOrdemServico);
	}

	public RetornoXML listarEmpresasPrestadoras(BigInteger codigoRepresentante, String dataInicio, String dataFinal, BigInteger codigoEstado, BigInteger codigoCidade, BigInteger codigoBairro, BigInteger numeroOS, BigInteger codigoZona, String localInstalacao) {
		// Returns the generic RetornoXML, as listarHorariosDisponiveisAgendamento does. The two
		// take the same nine-argument shape and differ only in whether the first code is a
		// representative or a company.
		return new MiddlewareServicesLocator().executar("listarEmpresasPrestadoras", RetornoXML.class, codigoRepresentante, dataInicio, dataFinal, codigoEstado, codigoCidade, codigoBairro, numeroOS, codigoZona, localInstalacao);
	}

	public RetornoXML listarHorariosDisponiveisAgendamento(BigInteger codigoEmpresa, String dataInicio, String dataFinal, BigInteger codigoEstado, BigInteger codigoCidade, BigInteger codigoBairro, BigInteger numeroOS, BigInteger codigoZona, String localInstalacao) {
		// Dates and codes are forwarded without range checks, so an end date before the start is
		// sent as is.
		return new MiddlewareServicesLocator().executar("listarHorariosDisponiveisAgendamento", RetornoXML.class, codigoEmpresa, dataInicio, dataFinal, codigoEstado, codigoCidade, codigoBairro, numeroOS, codigoZona, localInstalacao);
	}
}
