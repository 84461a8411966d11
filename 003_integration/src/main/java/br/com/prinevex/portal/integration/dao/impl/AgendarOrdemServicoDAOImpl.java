/*
 * Adapts the portal's scheduling DAO interface to a middleware delegate. Each method writes a
 * BEGIN warning, builds a multi-line dump of its parameters in a StringBuffer, calls the matching
 * delegate method, and writes END from a finally block. One delegate instance is created lazily by
 * a private getter and kept in a field, so all methods on one DAO instance share it. Delegate
 * responses are returned without any change, and any exception from the delegate reaches the
 * caller after END is logged. The methods can be called in any order.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.middleware.delegate.AgendarOrdemServicoDelegate;
import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.AgendarOrdemServicoDAO;
import br.com.prinevex.portal.integration.dto.HistoricoOrdemServico;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.AgendamentoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAgendamentoOrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaEmpresasPrestadorasResponse;
import br.com.prinevex.portal.integration.response.dto.ListaHistoricoOrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOrdensServicoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaPessoasResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.rmi.RemoteException;
import java.util.Date;

import javax.xml.rpc.ServiceException;

/**
 * This DAO forwards each call to the scheduling delegate and wraps it in BEGIN/END warn-level log
 * lines. It adds no logic of its own.
 */
public class AgendarOrdemServicoDAOImpl implements AgendarOrdemServicoDAO {
	
	/**
	 * Held per DAO instance and set only by getAgendarOrdemServicoDelegate. Every method reaches
	 * the delegate through that getter rather than through this field, so the field is never used
	 * while it is still null.
	 */
	private AgendarOrdemServicoDelegate agendarOrdemServicoDelegate;
	
	/**
	 * Creates the delegate on the first call and returns that same object on later calls, so it is
	 * constructed only once per DAO instance.
	 */
	private AgendarOrdemServicoDelegate getAgendarOrdemServicoDelegate(){
		if(agendarOrdemServicoDelegate == null){
			agendarOrdemServicoDelegate = new AgendarOrdemServicoDelegate();
		}
		return agendarOrdemServicoDelegate;
	}

	@Override
	public ListaCombosResponse listarEstados(UsuarioRequest usuario, PaginacaoRequest paginacao) throws Exception {
		// The try/finally pairs every BEGIN with an END, whether the delegate returns or throws.
		// There is no catch, so an exception from the delegate reaches the caller as it was
		// thrown. The same pattern repeats in every method below.
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			// The dump starts with three newlines so it stands apart from the BEGIN line in the
			// log. With no arguments to show, it records only a fixed note.
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarEstados()"); 
			log.append("\n\t - Nenhum parametro enviado.");
			log.append("\n\n");
			
			// The dump is written at warn level, the same level as the BEGIN and END markers, so
			// all three appear together under one log threshold.
			LoggerUtil.logWarn(getClass(), log.toString());
			
			// The delegate's combo list is returned unchanged to the caller.
			return getAgendarOrdemServicoDelegate().listarEstados();
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaCombosResponse listarCidades(UsuarioRequest usuario, PaginacaoRequest paginacao, String siglaUF) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarCidades()"); 
			// StringBuffer.append(String) writes a null reference as the text null, so a missing
			// siglaUF logs as [null] instead of failing. For siglaUF "SP" the line reads "-
			// siglaUF [SP]".
			log.append("\n\t - siglaUF [").append(siglaUF).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			return getAgendarOrdemServicoDelegate().listarCidades(siglaUF);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaCombosResponse listarBairros(UsuarioRequest usuario, PaginacaoRequest paginacao, String siglaUF, Integer codigoCidade, Integer codigoZona) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarBairros()"); 
			log.append("\n\t - siglaUF [").append(siglaUF).append("]");
			// Integer codes go through append(Object), which uses their toString. A codigoCidade
			// of 3550 logs as [3550], and a null code logs as [null].
			log.append("\n\t - codigoCidade [").append(codigoCidade).append("]");
			log.append("\n\t - codigoZona [").append(codigoZona).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			// The three filters reach the delegate in their declared order: UF, then city, then
			// zone.
			return getAgendarOrdemServicoDelegate().listarBairros(siglaUF, codigoCidade, codigoZona);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaCombosResponse listarZonas(UsuarioRequest usuario, PaginacaoRequest paginacao) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarZonas()"); 
			log.append("\n\t - Nenhum parametro enviado.");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			return getAgendarOrdemServicoDelegate().listarZonas();
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaAgendamentoOrdemServicoResponse listarHorarios(UsuarioRequest usuario, PaginacaoRequest paginacao, Date dataInicial, Date dataFinal,
			String siglaUF, Integer codigoCidade, Integer codigoZona, Integer codigoBairro, String localidadeInstalacao, Long numeroOS) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarHorarios()"); 
			// usuario and paginacao are rendered by their own toString, so what appears here
			// depends on those request classes.
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - paginacao [").append(paginacao).append("]");
			// Dates are appended through Date.toString, which formats them in the JVM's default
			// time zone rather than in any fixed pattern.
			log.append("\n\t - dataInicial [").append(dataInicial).append("]");
			log.append("\n\t - dataFinal [").append(dataFinal).append("]");
			log.append("\n\t - siglaUF [").append(siglaUF).append("]");
			log.append("\n\t - codigoCidade [").append(codigoCidade).append("]");
			log.append("\n\t - codigoZona [").append(codigoZona).append("]");
			log.append("\n\t - codigoBairro [").append(codigoBairro).append("]");
			log.append("\n\t - localidadeInstalacao [").append(localidadeInstalacao).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			// The delegate method here is listarAgendamentos, and its argument order differs from
			// this signature. After codigoCidade it takes codigoBairro and numeroOS, then
			// codigoZona and localidadeInstalacao. Keep this mapping when either side's signature
			// changes.
			return getAgendarOrdemServicoDelegate().listarAgendamentos(paginacao, dataInicial, dataFinal, siglaUF, codigoCidade, codigoBairro , numeroOS, codigoZona, localidadeInstalacao);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public Response agendarOrdemServico(UsuarioRequest usuario, Date dataHora, String siglaUF, Integer codigoCidade, Integer codigoZona, Integer codigoBairro, Integer codigoInstalador,  
			String localInstalacao, Long numeroOS, String descricaoEndereco, String numeroTelefone, String observacao, String nomeContato, String descricao) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS agendarOrdemServico()"); 
			// Only usuario goes into the dump. Address, phone, contact and description values are
			// not written to it.
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\n");
			
			LoggerUtil.logWarn(getClass(), log.toString());
			
			// The delegate expects numeroOS right after codigoInstalador, with localInstalacao,
			// descricao and nomeContato last in that order. This differs from this method's
			// parameter order, so reorder with care when either signature changes.
			return getAgendarOrdemServicoDelegate().agendarOrdemServico(usuario, dataHora, siglaUF, codigoCidade, codigoZona, codigoBairro, codigoInstalador, numeroOS, descricaoEndereco, numeroTelefone, observacao, localInstalacao, descricao, nomeContato);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public AgendamentoResponse consultarValorVisitaImprodutiva(UsuarioRequest usuario, Long numeroOS) throws Exception{
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS consultarValorVisitaImprodutiva()"); 
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\n");
			
			// Both usuario and numeroOS are forwarded, and the delegate's AgendamentoResponse is
			// returned as is.
			return getAgendarOrdemServicoDelegate().consultarValorVisitaImprodutiva(usuario, numeroOS);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaOrdensServicoResponse listarOSRepresentante(UsuarioRequest usuario, Date dataInicioF, Date dataFinalF, String placa, 
			String chassi, String tipoServico, Long numeroOSF, String nomeCliente, String status) throws Exception  {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS consultarValorVisitaImprodutiva()"); 
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - dataInicioF [").append(dataInicioF).append("]");
			log.append("\n\t - dataFinalF [").append(dataFinalF).append("]");
			log.append("\n\t - placa [").append(placa).append("]");
			log.append("\n\t - chassi [").append(chassi).append("]");
			log.append("\n\t - tipoServico [").append(tipoServico).append("]");
			log.append("\n\t - numeroOSF [").append(numeroOSF).append("]");
			log.append("\n\t - status [").append(status).append("]");
			log.append("\n\n");
			
			// All nine filters, including nomeCliente, go in declared order to the delegate method
			// named listarOrndensServicoRepresentante.
			return getAgendarOrdemServicoDelegate().listarOrndensServicoRepresentante(usuario, dataInicioF, dataFinalF, placa, chassi, tipoServico, numeroOSF, nomeCliente, status);			
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}		
	}

	/**
	 * This throws clause is narrower than Exception. The compiler therefore allows the delegate
	 * call below to raise only RemoteException and the JAX-RPC ServiceException as checked
	 * exceptions, besides unchecked ones.
	 */
	@Override
	public ListaAgendamentoOrdemServicoResponse consultarAgendaInstalador(UsuarioRequest usuario, Integer codigoUF, Integer codigoCidade, 
			Integer codigoBairro, Integer codigoZona, String localAtendimento, Date dataAgenda, Long codigoInstalador) 
					throws RemoteException, ServiceException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS consultarAgendaInstalador()"); 
			log.append("\n\t - usuario [").append(usuario).append("]");
			// codigoUF is a numeric code here, while submeterAgendamentoRepresentante identifies
			// the state by the siglaUF string. Each is forwarded in the type it arrives in.
			log.append("\n\t - codigoUF [").append(codigoUF).append("]");
			log.append("\n\t - codigoCidade [").append(codigoCidade).append("]");
			log.append("\n\t - codigoBairro [").append(codigoBairro).append("]");
			log.append("\n\t - codigoZona [").append(codigoZona).append("]");
			log.append("\n\t - localAtendimento [").append(localAtendimento).append("]");
			log.append("\n\t - dataAgenda [").append(dataAgenda).append("]");
			log.append("\n\t - codigoInstalador [").append(codigoInstalador).append("]");
			log.append("\n\n");
			
			// All eight arguments go to the delegate in declared order, and codigoInstalador
			// remains a Long.
			return getAgendarOrdemServicoDelegate().consultarAgendaInstalador(usuario, codigoUF, codigoCidade, codigoBairro, codigoZona, localAtendimento, dataAgenda, codigoInstalador);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Declares only RemoteException and ServiceException, so callers need not catch a general
	 * Exception for this call.
	 */
	@Override
	public OrdemServicoResponse submeterAgendamentoRepresentante(UsuarioRequest usuario, Long numeroOrdemServico, String localAtendimento, 
			Date dataAgendamento, Long codigoInstalador, String horarioInicialAtendimento, String horarioFinalAtendimento, String observacao,
			String siglaUF, Long codCidade, Long codBairro, Long codZona) throws RemoteException, ServiceException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS submeterAgendamentoRepresentante()"); 
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOrdemServico [").append(numeroOrdemServico).append("]");
			log.append("\n\t - localAtendimento [").append(localAtendimento).append("]");
			log.append("\n\t - dataAgendamento [").append(dataAgendamento).append("]");
			log.append("\n\t - codigoInstalador [").append(codigoInstalador).append("]");
			// Start and end times arrive as strings. They are logged and forwarded as they are,
			// with no parsing or range check in this class.
			log.append("\n\t - horarioInicialAtendimento [").append(horarioInicialAtendimento).append("]");
			log.append("\n\t - horarioFinalAtendimento [").append(horarioFinalAtendimento).append("]");
			log.append("\n\t - observacao [").append(observacao).append("]");
			log.append("\n\t - siglaUF [").append(siglaUF).append("]");
			log.append("\n\t - codCidade [").append(codCidade).append("]");
			log.append("\n\t - codBairro [").append(codBairro).append("]");
			log.append("\n\t - codZona [").append(codZona).append("]");
			log.append("\n\n");
			
			// The twelve arguments go to the delegate in the same order as this method's
			// parameters.
			return getAgendarOrdemServicoDelegate().submeterAgendamentoRepresentante(usuario, numeroOrdemServico, localAtendimento, dataAgendamento, codigoInstalador, 
					horarioInicialAtendimento, horarioFinalAtendimento, observacao, siglaUF, codCidade, codBairro, codZona);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaOrdensServicoResponse validarPlacaOS(UsuarioRequest usuario, String placaVeiculoS, Long numeroOS) throws RemoteException, ServiceException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS validarPlacaOS()"); 
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - placaVeiculoS [").append(placaVeiculoS).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\n");
			
			// The delegate returns a list response even for a single OS number, and this method
			// returns it unchanged.
			return getAgendarOrdemServicoDelegate().validarPlacaOS(usuario, placaVeiculoS, numeroOS);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public OrdemServicoResponse consultarDetalheOSRepresentante(UsuarioRequest usuario, Long numeroOS) throws RemoteException, ServiceException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS consultarDetalheOSRepresentante()"); 
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\n");
			
			// Returns the delegate's OrdemServicoResponse for the given OS number without change.
			return getAgendarOrdemServicoDelegate().consultarDetalheOSRepresentante(usuario, numeroOS);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaCombosResponse consultarMotivoCancelamento(UsuarioRequest usuario) throws RemoteException, ServiceException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS consultarMotivoCancelamento()"); 
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\n");
			
			// Only usuario is forwarded. The reason list comes back as combo entries, the same
			// response type as the location lists above.
			return getAgendarOrdemServicoDelegate().consultarMotivoCancelamento(usuario);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public Response cancelarAgendamentoRepresentante(UsuarioRequest usuario, Long numeroOS, Long codigoMotivoCancelamento, 
			String observacaoCancelamentoS) throws RemoteException, ServiceException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS cancelarAgendamentoRepresentante()"); 
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\t - codigoMotivoCancelamento [").append(codigoMotivoCancelamento).append("]");
			log.append("\n\t - observacaoCancelamentoS [").append(observacaoCancelamentoS).append("]");
			log.append("\n\n");
			
			// The OS number, reason code and free-text note are forwarded in declared order. A
			// null note is passed as null and appears as [null] in the dump.
			return getAgendarOrdemServicoDelegate().cancelarAgendamentoRepresentante(usuario, numeroOS, codigoMotivoCancelamento, 
					observacaoCancelamentoS);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaHistoricoOrdemServicoResponse consultarHistoricoOS(UsuarioRequest usuario, Long numeroOS) throws Exception, ServiceException{
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS consultarHistoricoOS()"); 
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\n");
			
			// The DAO's consultarHistoricoOS maps to the delegate's
			// consultarHistoricoOrdemServico, and the history list is returned unchanged.
			return getAgendarOrdemServicoDelegate().consultarHistoricoOrdemServico(usuario, numeroOS);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaCombosResponse listarTipoServico(UsuarioRequest usuario) throws Exception, ServiceException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarTipoServico()"); 
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\n");
			
			// The service-type list is returned in the same combo response shape as the location
			// lists.
			return getAgendarOrdemServicoDelegate().listarTipoServico(usuario);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public OrdemServicoResponse listarServicoOS(UsuarioRequest usuario, Long numeroOS)  throws Exception, ServiceException{
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarServicoOS()"); 
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");
			log.append("\n\n");
			
			// Although this method is named as a listing, it returns a single OrdemServicoResponse
			// from the delegate for the given OS number.
			return getAgendarOrdemServicoDelegate().listarServicoOS(usuario, numeroOS);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaCombosResponse consultarAcaoes(UsuarioRequest usuario) throws Exception, ServiceException{
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS consultarAcaoes()"); 
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\n");
			
			// The DAO method named consultarAcaoes calls the delegate method named consultarAcoes.
			return getAgendarOrdemServicoDelegate().consultarAcoes(usuario);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public Response submeterNovoHistorico(HistoricoOrdemServico historicoOrdemServico, UsuarioRequest usuario) throws Exception, ServiceException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS submeterNovoHistorico()"); 
			log.append("\n\t - usuario [").append(usuario).append("]");
			// The history object is rendered through its own toString, so the detail shown depends
			// on that class.
			log.append("\n\t - historicoOrdemServico [").append(historicoOrdemServico).append("]");
			log.append("\n\n");
			
			return getAgendarOrdemServicoDelegate().submeterHistoricoOrdemServico(historicoOrdemServico, usuario);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	
	@Override
	public ListaPessoasResponse listarContatosInstalacaoClienteRepresentante(Long codCliente) throws Exception, ServiceException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarContatosInstalacaoClienteRepresentante()"); 
			log.append("\n\t - codCliente [").append(codCliente).append("]");
			log.append("\n\n");
			
			return getAgendarOrdemServicoDelegate().listarContatosInstalacaoClienteRepresentante(codCliente);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
	@Override
	public Response atualizarAgendaInstalador(UsuarioRequest usuario, String opcaoAgendaIndisponibilizarAgenda, Long codigoInstaladorF, 
			String horarioInicial, String horarioFinal, Date dataInicialF, Date dataFinalF, boolean horarioContinuoF) throws Exception, ServiceException {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS atualizarAgendaInstalador()"); 
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - opcaoAgendaIndisponibilizarAgenda [").append(opcaoAgendaIndisponibilizarAgenda).append("]");
			log.append("\n\t - codigoInstaladorF [").append(codigoInstaladorF).append("]");
			log.append("\n\t - horarioInicial [").append(horarioInicial).append("]");
			log.append("\n\t - horarioFinal [").append(horarioFinal).append("]");
			log.append("\n\t - dataInicialF [").append(dataInicialF).append("]");
			log.append("\n\t - dataFinalF [").append(dataFinalF).append("]");
			// horarioContinuoF is a primitive boolean, so it always logs as [true] or [false] and
			// never as [null].
			log.append("\n\t - horarioContinuoF [").append(horarioContinuoF).append("]");
			log.append("\n\n");
			
			// All eight arguments reach the delegate in declared order, including the boolean
			// continuity flag.
			return getAgendarOrdemServicoDelegate().atualizarAgendaInstalador(usuario, opcaoAgendaIndisponibilizarAgenda, codigoInstaladorF, horarioInicial,
					horarioFinal, dataInicialF, dataFinalF, horarioContinuoF);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaAgendamentoOrdemServicoResponse listarHorariosDisponiveisAgendamento(UsuarioRequest usuario, Long codigoEmpresa, String dataInicio, String dataFinal, 
			Long codigoUF, Long codigoCidade, Long codigoBairro, Long numeroOS, Long codigoZona, String localidadeInstalacao) throws Exception{
		
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarHorariosDisponiveisAgendamento()"); 
			// The labels in this dump use a " - [" separator, unlike the other methods, so log
			// searches must allow for both forms.
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\t - codigoEmpresa - [").append(codigoEmpresa).append("]");
			log.append("\n\t - dataInicio - [").append(dataInicio).append("]");
			log.append("\n\t - dataFinal - [").append(dataFinal).append("]");
			log.append("\n\t - codigoUF - [").append(codigoUF).append("]");
			log.append("\n\t - codigoCidade - [").append(codigoCidade).append("]");
			log.append("\n\t - codigoBairro - [").append(codigoBairro).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\t - codigoZona - [").append(codigoZona).append("]");
			log.append("\n\t - localidadeInstalacao - [").append(localidadeInstalacao).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			// The arguments after usuario go to the delegate in declared order, with codigoEmpresa
			// first to select the provider company.
			return getAgendarOrdemServicoDelegate().listarHorariosDisponiveisAgendamento(codigoEmpresa, dataInicio, dataFinal, codigoUF, codigoCidade,
					codigoBairro, numeroOS, codigoZona, localidadeInstalacao);
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	@Override
	public ListaEmpresasPrestadorasResponse listarEmpresasPrestadoras(UsuarioRequest usuario, String dataInicio, String dataFinal, 
			Long codigoUF, Long codigoCidade, Long codigoBairro, Long numeroOS, Long codigoZona, String localidadeInstalacao) throws Exception {
		
		try{
			LoggerUtil.logWarn(getClass(), "BEGIN");
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarEmpresasPrestadoras()"); 
			log.append("\n\t - usuario - [").append(usuario).append("]");
			log.append("\n\t - dataInicio - [").append(dataInicio).append("]");
			log.append("\n\t - dataFinal - [").append(dataFinal).append("]");
			log.append("\n\t - codigoUF - [").append(codigoUF).append("]");
			log.append("\n\t - codigoCidade - [").append(codigoCidade).append("]");
			log.append("\n\t - codigoBairro - [").append(codigoBairro).append("]");
			log.append("\n\t - numeroOS - [").append(numeroOS).append("]");
			log.append("\n\t - codigoZona - [").append(codigoZona).append("]");
			log.append("\n\t - localidadeInstalacao - [").append(localidadeInstalacao).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			// Here usuario is forwarded first, followed by the remaining filters in declared
			// order. The provider list comes back unchanged.
			return getAgendarOrdemServicoDelegate().listarEmpresasPrestadoras(usuario, dataInicio, dataFinal, codigoUF, codigoCidade, codigoBairro, numeroOS,
					codigoZona, localidadeInstalacao);
			
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}	
}
