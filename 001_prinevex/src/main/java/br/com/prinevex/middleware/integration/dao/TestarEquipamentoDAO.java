/*
 * Declares the equipment test flow: fetching automatic tests and instructions, reading and
 * submitting executions (including portal variants), observations, summaries and conclusion, plus
 * odometer, temperature and humidity submits and configuration resend. A chain of lookups from
 * motive to defect, cause and occurrence, then solutions, components and report persistence,
 * completes it. Most calls have dedicated result types.
 */
package br.com.prinevex.middleware.integration.dao;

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
 * Servicos do middleware usados pelo portal.
 */
public interface TestarEquipamentoDAO {

	/**
	 * Every argument is a String except idUsuario, including the representative code and order
	 * number that other methods take as BigInteger.
	 */
	RetornoRecuperarTesteAutomatico recuperarTesteAutomatico(String codigoRepresentante, String numeroOSS, String cpf, String reiniciarTestes, BigInteger idUsuario);

	RetornoRecuperarInstrucaoTeste recuperarInstrucaoTeste(BigInteger codigoRepresentante, BigInteger numeroOSB, String cpf, BigInteger testeId);

	/**
	 * Takes the BigInteger test code and web-service number, plus a Boolean indicadorEmbreagem.
	 */
	RetornoRecuperarExecucao recuperarExecucaoTeste(BigInteger codigoRepresentante, BigInteger numeroOSB, String cpf, BigInteger codigoTeste, Boolean indicadorEmbreagem, BigInteger numeroWebService, BigInteger idUsuario);

	RetornoXML recuperarDadosTravaQuintaRoda(BigInteger numeroOSB);

	/**
	 * Takes a Long vehicle id and a List of serial numbers, the only collection parameter in these
	 * interfaces.
	 */
	RetornoComandoTrava5Roda enviarComandoPareamentoTravaQuintaRoda(Long veioid, List<String> numerosSerieSmart);

	RetornoSubmeterExecucao submeterExecucaoTeste(BigInteger codigoRepresentante, String usuarioID, BigInteger numeroOSB, String cpf, BigInteger codigoTeste, String executado);

	/**
	 * The portal variant identifies the installer by numeroCPF and adds a Boolean novaPosicao
	 * flag.
	 */
	RetornoConsultarTestePortal recuperarExecucaoTestePortal(BigInteger usrID, BigInteger codUsr, String numeroCPF, BigInteger testeId, BigInteger numeroOs, Boolean novaPosicao);

	/**
	 * Screen input is passed as one String, parametroTela.
	 */
	RetornoTestePortal submeterExecucaoTestePortal(BigInteger usrID, BigInteger codUsr, String numeroCPF, BigInteger numeroOs, BigInteger testeId, String parametroTela);

	RetornoSubmeterObservacao submeterObservacaTeste(BigInteger codigoRepresentante, BigInteger numeroOSB, String cpf, String observacao);

	RetornoXML listarTestesResumo(BigInteger codigoRepresentante, BigInteger numeroOSB, String cpf);

	RetornoConcluirTeste concluirTeste(BigInteger codigoRepresentante, String usuarioID, BigInteger numeroOSB, String cpf);

	/**
	 * From here the installer CPF is BigInteger, so no leading zero is part of it, whereas earlier
	 * methods take cpf as a String. The odometer reading itself is a String.
	 */
	RetornoSubmeterKmOdometro submeterKmOdometro(BigInteger codigoRepresentante, String usuarioID, BigInteger cpfInstalador, BigInteger cnt, String kmOdometro);

	RetornoConsultarKmOdometro consultarKmOdometro(BigInteger codigoRepresentante, String usuarioID, BigInteger cpfInstalador, BigInteger cnt);

	RetornoSubmeterTemperatura submeterTemperatura(BigInteger codigoRepresentante, String usuarioID, BigInteger cpfInstalador, BigInteger teste, String temp);

	/**
	 * Humidity and temperature are both Strings, in that order. Both share one type, so swapping
	 * them compiles.
	 */
	RetornoSubmeterSensorSerialUmidadeTemperatura submeterSensorSerialUmidadeTemperatura(BigInteger codigoRepresentante, String usuarioID, BigInteger cpfInstalador, BigInteger teste, String umi, String temp);

	RetornoReenviarConfiguracao reenviarConfiguracao(BigInteger codigoRepresentante, String usuarioID, BigInteger cpfInstalador, BigInteger numOS, String numeroPlaca);

	/**
	 * obrBuzzer is a Boolean flag passed along with the order number.
	 */
	RetornoXML consultarResumoConfiguracao(BigInteger codigoRepresentante, String usuarioID, BigInteger cpfInstalador, BigInteger numOS, Boolean obrBuzzer);

	RetornoXML consultarTestesProgramados(BigInteger codigoRepresentante, String usuarioID, BigInteger cpfInstalador, BigInteger numOS);

	RetornoListarServicosCadastrados listarServicosContratados(BigInteger numeroOSB);

	/**
	 * Each step of this chain takes the id of one level: a motive gives defects, a defect gives
	 * causes, and a cause gives occurrences.
	 */
	RetornoListarDefeitosMotivo listarDefeitosMotivo(BigInteger idMotivo);

	RetornoListarCausas listarCausas(BigInteger idDefeito);

	RetornoListarOcorrencias listarOcorrencias(BigInteger idCausa);

	/**
	 * listarSolucoes and listarComponentes take no arguments.
	 */
	RetornoListarSolucoes listarSolucoes();

	RetornoListarComponentesAfetados listarComponentes();

	/**
	 * The only method here that takes a single parameter object, DadosPersistirLaudo, instead of
	 * positional fields.
	 */
	RetornoPersistirLaudo persistirLaudo(DadosPersistirLaudo dadosPersistirLaudo);
}
