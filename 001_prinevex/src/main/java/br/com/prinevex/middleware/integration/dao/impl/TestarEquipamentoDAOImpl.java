/*
 * Forwards each call to a middleware service. Every method builds a new MiddlewareServicesLocator
 * and calls executar with three things: a service name spelled exactly like the method, the
 * response class to build, and the method's parameters in declaration order. The class has no
 * fields, so calls share no state. Nothing here enforces an order between steps such as submitting
 * an execution and then concluding the test. Arguments are not checked, so nulls, empty strings
 * and empty lists reach the service as given.
 */
package br.com.prinevex.middleware.integration.dao.impl;

import br.com.prinevex.middleware.integration.dao.TestarEquipamentoDAO;
import br.com.prinevex.middleware.service.MiddlewareServicesLocator;
import br.com.prinevex.middleware.service.ativacao.teste.RetornoConcluirTeste;
import br.com.prinevex.middleware.service.ativacao.teste.RetornoRecuperarTesteAutomatico;
import br.com.prinevex.middleware.service.ativacao.teste.consultar.km.odometro.RetornoConsultarKmOdometro;
import br.com.prinevex.middleware.service.ativacao.teste.execucao.RetornoComandoTrava5Roda;
import br.com.prinevex.middleware.service.ativacao.teste.execucao.RetornoRecuperarExecucao;
import br.com.prinevex.middleware.service.ativacao.teste.execucao.RetornoSubmeterExecucao;
import br.com.prinevex.middleware.service.ativacao.teste.execucao.RetornoSubmeterObservacao;
import br.com.prinevex.middleware.service.ativacao.teste.instrucao.RetornoRecuperarInstrucaoTeste;
import br.com.prinevex.middleware.service.ativacao.teste.submeter.km.odometro.RetornoSubmeterKmOdometro;
import br.com.prinevex.middleware.service.ativacao.teste.submeter.sensorserial_umidadetemperatura.RetornoSubmeterSensorSerialUmidadeTemperatura;
import br.com.prinevex.middleware.service.ativacao.teste.submeter.temperatura.RetornoSubmeterTemperatura;
import br.com.prinevex.middleware.service.consultar.teste.portal.RetornoConsultarTestePortal;
import br.com.prinevex.middleware.service.dto.RetornoXML;
import br.com.prinevex.middleware.service.listar.causas.RetornoListarCausas;
import br.com.prinevex.middleware.service.listar.componentes.afetados.RetornoListarComponentesAfetados;
import br.com.prinevex.middleware.service.listar.defeitos.motivo.RetornoListarDefeitosMotivo;
import br.com.prinevex.middleware.service.listar.ocorrencias.RetornoListarOcorrencias;
import br.com.prinevex.middleware.service.listar.servicos.cadastrados.RetornoListarServicosCadastrados;
import br.com.prinevex.middleware.service.listar.solucoes.RetornoListarSolucoes;
import br.com.prinevex.middleware.service.persistir.laudo.DadosPersistirLaudo;
import br.com.prinevex.middleware.service.persistir.laudo.RetornoPersistirLaudo;
import br.com.prinevex.middleware.service.reenviar.configuracao.RetornoReenviarConfiguracao;
import br.com.prinevex.middleware.service.submeter.teste.portal.RetornoTestePortal;
import java.math.BigInteger;
import java.util.List;

/**
 * Cliente dos servicos do middleware: cada metodo pede ao localizador o servico de mesmo nome.
 */
public class TestarEquipamentoDAOImpl implements TestarEquipamentoDAO {

	/**
	 * codigoRepresentante, numeroOSS and reiniciarTestes arrive as Strings, while most other calls
	 * here take BigInteger codes, so they are passed on as text. The response exposes an
	 * EquipamentoDTO through getEquipamentoDTO, and it stays null if never set.
	 */
	public RetornoRecuperarTesteAutomatico recuperarTesteAutomatico(String codigoRepresentante, String numeroOSS, String cpf, String reiniciarTestes, BigInteger idUsuario) {
		return new MiddlewareServicesLocator().executar("recuperarTesteAutomatico", RetornoRecuperarTesteAutomatico.class, codigoRepresentante, numeroOSS, cpf, reiniciarTestes, idUsuario);
	}

	/**
	 * The response nests two levels deep: callers read getRetornoInstrucao().getInstrucaoDTO(),
	 * and either step can be null when it was not filled.
	 */
	public RetornoRecuperarInstrucaoTeste recuperarInstrucaoTeste(BigInteger codigoRepresentante, BigInteger numeroOSB, String cpf, BigInteger testeId) {
		return new MiddlewareServicesLocator().executar("recuperarInstrucaoTeste", RetornoRecuperarInstrucaoTeste.class, codigoRepresentante, numeroOSB, cpf, testeId);
	}

	/**
	 * indicadorEmbreagem is a Boolean wrapper, so null is passed on as a third value beside true
	 * and false. The result is read through getTesteResultadoDTO().getTesteDTO().
	 */
	public RetornoRecuperarExecucao recuperarExecucaoTeste(BigInteger codigoRepresentante, BigInteger numeroOSB, String cpf, BigInteger codigoTeste, Boolean indicadorEmbreagem, BigInteger numeroWebService, BigInteger idUsuario) {
		return new MiddlewareServicesLocator().executar("recuperarExecucaoTeste", RetornoRecuperarExecucao.class, codigoRepresentante, numeroOSB, cpf, codigoTeste, indicadorEmbreagem, numeroWebService, idUsuario);
	}

	/**
	 * Only numeroOSB is sent, and the answer comes back as the generic RetornoXML, so the caller
	 * does any reading of its content.
	 */
	public RetornoXML recuperarDadosTravaQuintaRoda(BigInteger numeroOSB) {
		return new MiddlewareServicesLocator().executar("recuperarDadosTravaQuintaRoda", RetornoXML.class, numeroOSB);
	}

	/**
	 * This is the only call here that takes a Long identifier and a List. The list is handed on
	 * without an emptiness check. The response class does not extend Retorno, unlike most others
	 * here, so code typed against Retorno cannot accept it. Its codigo is reached through
	 * getComandoTrava5RodaResultadoDTO().getComandoTrava5RodaDTO().getCodigo().
	 */
	public RetornoComandoTrava5Roda enviarComandoPareamentoTravaQuintaRoda(Long veioid, List<String> numerosSerieSmart) {
		return new MiddlewareServicesLocator().executar("enviarComandoPareamentoTravaQuintaRoda", RetornoComandoTrava5Roda.class, veioid, numerosSerieSmart);
	}

	/**
	 * usuarioID is a String here, while idUsuario in other calls is a BigInteger. executado is
	 * sent as text without parsing.
	 */
	public RetornoSubmeterExecucao submeterExecucaoTeste(BigInteger codigoRepresentante, String usuarioID, BigInteger numeroOSB, String cpf, BigInteger codigoTeste, String executado) {
		return new MiddlewareServicesLocator().executar("submeterExecucaoTeste", RetornoSubmeterExecucao.class, codigoRepresentante, usuarioID, numeroOSB, cpf, codigoTeste, executado);
	}

	/**
	 * The positional order is usrID, codUsr, numeroCPF, testeId, numeroOs, novaPosicao.
	 */
	public RetornoConsultarTestePortal recuperarExecucaoTestePortal(BigInteger usrID, BigInteger codUsr, String numeroCPF, BigInteger testeId, BigInteger numeroOs, Boolean novaPosicao) {
		return new MiddlewareServicesLocator().executar("recuperarExecucaoTestePortal", RetornoConsultarTestePortal.class, usrID, codUsr, numeroCPF, testeId, numeroOs, novaPosicao);
	}

	/**
	 * numeroOs comes before testeId here, the reverse of recuperarExecucaoTestePortal. Copying an
	 * argument list from one call to the other therefore puts each id in the other's slot.
	 */
	public RetornoTestePortal submeterExecucaoTestePortal(BigInteger usrID, BigInteger codUsr, String numeroCPF, BigInteger numeroOs, BigInteger testeId, String parametroTela) {
		return new MiddlewareServicesLocator().executar("submeterExecucaoTestePortal", RetornoTestePortal.class, usrID, codUsr, numeroCPF, numeroOs, testeId, parametroTela);
	}

	/**
	 * The literal passed to the locator keeps the spelling submeterObservacaTeste. Renaming the
	 * Java method alone does not change what the locator receives.
	 */
	public RetornoSubmeterObservacao submeterObservacaTeste(BigInteger codigoRepresentante, BigInteger numeroOSB, String cpf, String observacao) {
		return new MiddlewareServicesLocator().executar("submeterObservacaTeste", RetornoSubmeterObservacao.class, codigoRepresentante, numeroOSB, cpf, observacao);
	}

	/**
	 * The three identifying arguments match those of recuperarInstrucaoTeste, minus testeId. The
	 * answer is a RetornoXML.
	 */
	public RetornoXML listarTestesResumo(BigInteger codigoRepresentante, BigInteger numeroOSB, String cpf) {
		return new MiddlewareServicesLocator().executar("listarTestesResumo", RetornoXML.class, codigoRepresentante, numeroOSB, cpf);
	}

	/**
	 * RetornoConcluirTeste declares no fields of its own, so only what Retorno carries comes back.
	 */
	public RetornoConcluirTeste concluirTeste(BigInteger codigoRepresentante, String usuarioID, BigInteger numeroOSB, String cpf) {
		return new MiddlewareServicesLocator().executar("concluirTeste", RetornoConcluirTeste.class, codigoRepresentante, usuarioID, numeroOSB, cpf);
	}

	/**
	 * cpfInstalador is a BigInteger here, while the recuperar calls take cpf as a String. Leading
	 * zeros are lost in the numeric form: "012" becomes 12. kmOdometro stays text.
	 */
	public RetornoSubmeterKmOdometro submeterKmOdometro(BigInteger codigoRepresentante, String usuarioID, BigInteger cpfInstalador, BigInteger cnt, String kmOdometro) {
		return new MiddlewareServicesLocator().executar("submeterKmOdometro", RetornoSubmeterKmOdometro.class, codigoRepresentante, usuarioID, cpfInstalador, cnt, kmOdometro);
	}

	/**
	 * The same first four arguments as submeterKmOdometro, without the reading. The value comes
	 * back through getOdometroDTO.
	 */
	public RetornoConsultarKmOdometro consultarKmOdometro(BigInteger codigoRepresentante, String usuarioID, BigInteger cpfInstalador, BigInteger cnt) {
		return new MiddlewareServicesLocator().executar("consultarKmOdometro", RetornoConsultarKmOdometro.class, codigoRepresentante, usuarioID, cpfInstalador, cnt);
	}

	/**
	 * temp is sent as a String, so any decimal format is left to the service.
	 */
	public RetornoSubmeterTemperatura submeterTemperatura(BigInteger codigoRepresentante, String usuarioID, BigInteger cpfInstalador, BigInteger teste, String temp) {
		return new MiddlewareServicesLocator().executar("submeterTemperatura", RetornoSubmeterTemperatura.class, codigoRepresentante, usuarioID, cpfInstalador, teste, temp);
	}

	/**
	 * umi is placed before temp. Swapping these two String arguments compiles fine but sends each
	 * value in the other's position.
	 */
	public RetornoSubmeterSensorSerialUmidadeTemperatura submeterSensorSerialUmidadeTemperatura(BigInteger codigoRepresentante, String usuarioID, BigInteger cpfInstalador, BigInteger teste, String umi, String temp) {
		return new MiddlewareServicesLocator().executar("submeterSensorSerialUmidadeTemperatura", RetornoSubmeterSensorSerialUmidadeTemperatura.class, codigoRepresentante, usuarioID, cpfInstalador, teste, umi, temp);
	}

	/**
	 * numeroPlaca is the only String among the identifying arguments and goes last.
	 */
	public RetornoReenviarConfiguracao reenviarConfiguracao(BigInteger codigoRepresentante, String usuarioID, BigInteger cpfInstalador, BigInteger numOS, String numeroPlaca) {
		return new MiddlewareServicesLocator().executar("reenviarConfiguracao", RetornoReenviarConfiguracao.class, codigoRepresentante, usuarioID, cpfInstalador, numOS, numeroPlaca);
	}

	/**
	 * obrBuzzer is a Boolean wrapper, so null is forwarded rather than treated as false.
	 */
	public RetornoXML consultarResumoConfiguracao(BigInteger codigoRepresentante, String usuarioID, BigInteger cpfInstalador, BigInteger numOS, Boolean obrBuzzer) {
		return new MiddlewareServicesLocator().executar("consultarResumoConfiguracao", RetornoXML.class, codigoRepresentante, usuarioID, cpfInstalador, numOS, obrBuzzer);
	}

	/**
	 * Same arguments as consultarResumoConfiguracao without obrBuzzer, answered with a RetornoXML.
	 */
	public RetornoXML consultarTestesProgramados(BigInteger codigoRepresentante, String usuarioID, BigInteger cpfInstalador, BigInteger numOS) {
		return new MiddlewareServicesLocator().executar("consultarTestesProgramados", RetornoXML.class, codigoRepresentante, usuarioID, cpfInstalador, numOS);
	}

	/**
	 * The response class is RetornoListarServicosCadastrados, and the literal is
	 * listarServicosContratados.
	 */
	public RetornoListarServicosCadastrados listarServicosContratados(BigInteger numeroOSB) {
		return new MiddlewareServicesLocator().executar("listarServicosContratados", RetornoListarServicosCadastrados.class, numeroOSB);
	}

	/**
	 * This call and the next two each take one id. Nothing here passes an id from one result into
	 * the next call, so callers must supply it.
	 */
	public RetornoListarDefeitosMotivo listarDefeitosMotivo(BigInteger idMotivo) {
		return new MiddlewareServicesLocator().executar("listarDefeitosMotivo", RetornoListarDefeitosMotivo.class, idMotivo);
	}

	public RetornoListarCausas listarCausas(BigInteger idDefeito) {
		return new MiddlewareServicesLocator().executar("listarCausas", RetornoListarCausas.class, idDefeito);
	}

	/**
	 * idCausa is forwarded unchanged. A null reaches the service as null.
	 */
	public RetornoListarOcorrencias listarOcorrencias(BigInteger idCausa) {
		return new MiddlewareServicesLocator().executar("listarOcorrencias", RetornoListarOcorrencias.class, idCausa);
	}

	/**
	 * Only the name and response class are passed to executar, because the service takes no
	 * arguments.
	 */
	public RetornoListarSolucoes listarSolucoes() {
		return new MiddlewareServicesLocator().executar("listarSolucoes", RetornoListarSolucoes.class);
	}

	/**
	 * Same shape as listarSolucoes: no arguments are sent.
	 */
	public RetornoListarComponentesAfetados listarComponentes() {
		return new MiddlewareServicesLocator().executar("listarComponentes", RetornoListarComponentesAfetados.class);
	}

	/**
	 * The whole DadosPersistirLaudo object is passed as a single argument, not split into its
	 * fields.
	 */
	public RetornoPersistirLaudo persistirLaudo(DadosPersistirLaudo dadosPersistirLaudo) {
		return new MiddlewareServicesLocator().executar("persistirLaudo", RetornoPersistirLaudo.class, dadosPersistirLaudo);
	}
}
