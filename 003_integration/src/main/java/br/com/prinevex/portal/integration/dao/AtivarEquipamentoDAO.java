/*
 * Declares the equipment activation calls together with the code constants callers pass into them;
 * it holds no state and no behaviour. The constants form four families: Integer install-location
 * codes, and one-letter String codes named for list type, accessory submission and removal-list
 * queries. The calls cover location and port lookups, accessory and material submission, test
 * instructions, execution and results, configuration, odometer and temperature readings, and a
 * final group of lookups. Ids are mostly Long, but some calls use Integer, String or BigInteger
 * for the same kind of key, so callers must convert between them.
 */
package br.com.prinevex.portal.integration.dao;

import br.com.prinevex.portal.integration.dto.Acessorio;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.Produto;
import br.com.prinevex.portal.integration.dto.Teste;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.PaginacaoRequest;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.AcessorioResponse;
import br.com.prinevex.portal.integration.response.dto.ConfiguracaoEquipamentoResponse;
import br.com.prinevex.portal.integration.response.dto.EquipamentoResponse;
import br.com.prinevex.portal.integration.response.dto.LaudoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAcessorioRestritoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAcessoriosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCausaMotivoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaCombosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaComponentesAfetadosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaDefeitoMotivoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaGruposTestesResponse;
import br.com.prinevex.portal.integration.response.dto.ListaOcorrenciaMotivoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaProdutosResponse;
import br.com.prinevex.portal.integration.response.dto.ListaSolucaoMotivoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaTestesResponse;
import br.com.prinevex.portal.integration.response.dto.OdometroResponse;
import br.com.prinevex.portal.integration.response.dto.OpcaoComboPosicaoInstalacaoResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;
import br.com.prinevex.portal.integration.response.dto.ResponseSubmeterMateriaisAtivacao;
import br.com.prinevex.portal.integration.response.dto.ResponseTestePortal;
import br.com.prinevex.portal.integration.response.dto.RetornoValidaPosicaoInstalacaoSensorPneu;
import br.com.prinevex.portal.integration.response.dto.ServicosCadastradosResponse;
import br.com.prinevex.portal.integration.response.dto.TesteResponse;
import br.com.prinevex.portal.integration.response.dto.TrocaEquipamentoResponse;
import br.com.prinevex.portal.integration.response.dto.VeiculoComSensorDePneuResponse;

import java.math.BigInteger;

/**
 * Interface para acesso aos servicos de Ativacao de Equipamento
 */
public interface AtivarEquipamentoDAO {

    /**
     * Integer codes 1 to 4, one per kind of install location, typed to match the Integer tipoLocal
     * parameter of listarLocaisInstalacao; being boxed, they should be compared with equals.
     */
    public static final Integer LOCAL_INSTALACAO_EQUIPAMENTO = 1;
    public static final Integer LOCAL_INSTALACAO_ANTENA_GPS = 2;
    public static final Integer LOCAL_INSTALACAO_ANTENA_GSM = 3;
    public static final Integer LOCAL_INSTALACAO_ACESSORIO = 4;

    /**
     * The two values named for a tipoListaAcessorio or tipoLista argument, as taken by
     * listarAcessorios, recuperarAcessorio, excluirAcessorio and listarAcessoriosAlteracao.
     */
    public static final String TIPO_LISTA_ACESSORIO_SERIAL = "S";
    public static final String TIPO_LISTA_ACESSORIO_QUANTIDADE = "Q";

    public static final String TIPO_SUBMETER_REMOVER_ACESSORIO = "R";
    public static final String TIPO_SUBMETER_INCLUIR_ACESSORIO = "I";
    public static final String TIPO_SUBMETER_VINCULAR_ACESSORIO = "V";
    public static final String TIPO_SUBMETER_DESINSTALAR_ACESSORIO = "D";

    public static final String TIPO_CONSULTA_RETIRADA_ACESSORIOS_INSTALADOS = "I";
    public static final String TIPO_CONSULTA_RETIRADA_ACESSORIOS_REMOVIDOS = "R";

    /**
     * tipoLocal is named to take one of the LOCAL_INSTALACAO codes declared above.
     */
    public ListaCombosResponse listarLocaisInstalacao(UsuarioRequest usuarioRequest, PaginacaoRequest paginacaoRequest,
                                                      Integer tipoLocal, Long idEquipamento) throws Exception;

    public ListaCombosResponse listarPortasAcessorio(UsuarioRequest usuarioRequest, PaginacaoRequest paginacaoRequest,
                                                     Long idEquipamento, Long idTipoEquipamento) throws Exception;

    public Response validarCpfInstalador(UsuarioRequest usuarioRequest, Long idServico, Long idEquipamento, String cpf) throws Exception;

    public ListaAcessoriosResponse listarAcessorios(UsuarioRequest usuarioRequest, Long idTipoEquipamento, String tipoListaAcessorio) throws Exception;

    /**
     * Takes two String selectors, tipoConsulta and tipoAcessorio; the first is named for the
     * TIPO_CONSULTA_RETIRADA codes.
     */
    public ListaAcessoriosResponse listarAcessoriosRetirada(UsuarioRequest usuarioRequest, Long idEquipamento,
                                                            String tipoConsulta, String tipoAcessorio) throws Exception;

    /**
     * tipoLista is named for the serial and quantity list codes, and idConstanteTipoAcessorioSeg
     * is a separate Long key passed alongside the accessory code.
     */
    public AcessorioResponse recuperarAcessorio(UsuarioRequest usuarioRequest, Long idCodigoAcessorio, String tipoLista,
                                                Long idConstanteTipoAcessorioSeg) throws Exception;

    public ListaProdutosResponse listarMateriaisEstoque(UsuarioRequest usuarioRequest, Long idTipoEquipamento) throws Exception;

    /**
     * idTipoVeiculo is typed as String while every other id here is Long, so a numeric vehicle
     * type must be converted before the call.
     */
    public Response submeterEquipamento(UsuarioRequest usuarioRequest, Long idEquipamento, Long idFabricanteEquipamento,
                                        Long idModeloEquipamento, Equipamento equipamento, String idTipoVeiculo, Long idOrdemServico) throws Exception;

    /**
     * tipoAcessorio is a String code of the kind the TIPO_SUBMETER constants are named for; this
     * call returns an AcessorioResponse rather than the plain Response of submeterEquipamento and
     * submeterObservacao.
     */
    public AcessorioResponse submeterAcessorio(UsuarioRequest usuarioRequest, Long codigoPortaAcessorio, Long idTipoEquipamento,
                                               Acessorio acessorio, String tipoAcessorio) throws Exception;

    /**
     * Takes all materials as one Produto array and returns its own
     * ResponseSubmeterMateriaisAtivacao type.
     */
    public ResponseSubmeterMateriaisAtivacao submeterMateriaisUtilizados(UsuarioRequest usuarioRequest, Long idEquipamento,
                                                                         Long idTipoEquipamento, Produto[] produtos) throws Exception;

    public Response submeterObservacao(UsuarioRequest usuarioRequest, Long idEquipamento, Long tipoAtivacao, String obs) throws Exception;

    /**
     * idTipoTeste is Integer here, while recuperarExecucaoTeste takes a Long idTeste and the
     * portal test calls below take BigInteger ids.
     */
    public TesteResponse recuperarInstrucaoTeste(UsuarioRequest usuarioRequest, Long idTipoEquipamento, Long idFabricanteEquipamento,
                                                  Integer idTipoTeste) throws Exception;

    /**
     * result is a boxed Boolean and may therefore be null, and tipoServico is an Integer while the
     * other ids are Long.
     */
    public TesteResponse recuperarExecucaoTeste(UsuarioRequest usuarioRequest, Long idOrdemServico, Long idTipoEquipamento,
                                                 Long idTeste, Boolean result, Integer tipoServico, Long fabrincante) throws Exception;

    /**
     * Takes a whole Teste dto as the result, where recuperarExecucaoTeste takes only a Boolean.
     */
    public Response submeterTeste(UsuarioRequest usuarioRequest, Long idOrdemServico, Long idTipoEquipamento, Teste resultadoTeste) throws Exception;

    public ListaTestesResponse listarTestesExecutados(UsuarioRequest usuarioRequest, Long idEquipamento, Long TipoEquipamento) throws Exception;

    public Response finalizarTestes(UsuarioRequest usuarioRequest, Long idOrdemServico, Long idEquipamento) throws Exception;

    public EquipamentoResponse recuperarEquipamento(UsuarioRequest usuarioRequest, Long idEquipamento) throws Exception;

    /**
     * finalizado is a boxed Boolean, so three states, true, false and null, can reach the
     * implementation.
     */
    public EquipamentoResponse recuperarTestesAutomaticos(UsuarioRequest usuarioRequest, Long idEquipamento, Long idTipoEquipamento,
                                                          Boolean finalizado) throws Exception;

    public EquipamentoResponse recuperarInformacoesTecnicas(UsuarioRequest usuarioRequest, Long idEquipamento) throws Exception;

    public ListaCombosResponse listarMotivoRetirada(UsuarioRequest usuarioRequest, Long idTipoEquipamento) throws Exception;

    public Response excluirAcessorio(UsuarioRequest usuarioRequest, Long idAcessorio, Long idTipoAcessorio,
                                     String tipoLista) throws Exception;

    public ListaCombosResponse listarAcessoriosInclusao(UsuarioRequest usuarioRequest) throws Exception;

    public ListaAcessoriosResponse listarAcessoriosAlteracao(UsuarioRequest usuarioRequest, Long idConstanteTipoServicoSegurancaCentral, String tipoLista) throws Exception;

    public ListaGruposTestesResponse consultarTestesProgramados(UsuarioRequest usuarioRequest, Long idEquipamento, Long idTipoServico) throws Exception;

    /**
     * isAlteracao is a primitive boolean and can never be null, unlike the Boolean flags of the
     * test-recovery calls.
     */
    public ConfiguracaoEquipamentoResponse consultarResumoConfiguracao(UsuarioRequest usuarioRequest, Long idEquipamento, Long idTipoServico, boolean isAlteracao) throws Exception;

    public Response reenviarConfiguracao(UsuarioRequest usuarioRequest, Long idEquipamento, Long idFabricanteEquipamento, String imei) throws Exception;

    /**
     * km is a String, so this signature enforces no numeric range or format; the same holds for
     * temperatura in submeterTemperatura.
     */
    public Response submeterKmOdometro(UsuarioRequest usuarioRequest, Long idOrdemServico, Long idFabricanteEquipamento, String km) throws Exception;

    public OdometroResponse consultarKmOdometro(UsuarioRequest usuarioRequest, Long idFabricanteEquipamento, Long idEquipamento) throws Exception;

    public Response submeterTemperatura(UsuarioRequest usuarioRequest, Long idOrdemServico, Long idFabricanteEquipamento, String temperatura) throws Exception;

    /**
     * Takes two serial Strings, one for the product and one for the sensor, both tied to the same
     * equipment id.
     */
    public Response submeterSensorSerialUmidadeTemperatura(UsuarioRequest usuarioRequest, Long idEquipamento, Long idFabricanteEquipamento,
                                                                   String serialProduto, String serialSensor) throws Exception;

    /**
     * The only call in this interface that takes a Veiculo dto; it returns an
     * OrdemServicoResponse.
     */
    public OrdemServicoResponse gerarOrdemServicoReinstalacaoRetirada(UsuarioRequest usuarioRequest, Long idEquipamento,
                                                                      Long idFabricanteEquipamento, Veiculo veiculo) throws Exception;

    /**
     * These two calls identify the device by an imei String and use BigInteger test ids, so Long
     * ids from the other test methods must be converted, for example with BigInteger.valueOf.
     */
    public ResponseTestePortal recuperaTestePortal(UsuarioRequest usuarioRequest, String imei, BigInteger idTeste,
                                                   BigInteger idTipoTeste, Boolean finalizado) throws Exception;

    public ResponseTestePortal submeterTestePortal(UsuarioRequest usuarioRequest, String imei,
                                                BigInteger idTeste, BigInteger idTipoTeste, String resultado) throws Exception;

    /**
     * Takes only idTipoServico, with no UsuarioRequest.
     */
    public ServicosCadastradosResponse listarServicosCadastrados(Long idTipoServico) throws Exception;

    /**
     * From here to the end no method declares a checked exception, so an implementation can report
     * failures only as unchecked exceptions or inside the returned response; persistirLaudo is the
     * only one of them that takes a UsuarioRequest.
     */
    public ListaDefeitoMotivoResponse listarDefeitosMotivo(Long idConstanteMotivo);

    public ListaCausaMotivoResponse listarCausas(Long idConstanteMotivo);

    public ListaOcorrenciaMotivoResponse listarOcorrencias(Long idConstanteMotivo);

    public ListaSolucaoMotivoResponse listarSolucoes();

    public ListaComponentesAfetadosResponse listarComponentes();

    /**
     * Every id here is a boxed Integer, including idEquipamento, which is Long elsewhere;
     * converting with Long.intValue truncates values outside the Integer range.
     */
    public LaudoResponse persistirLaudo(UsuarioRequest usuarioRequest, Integer idLaudo, Integer idDefeito, Integer idCausa,
                                        Integer idOcorrencia,Integer idSolucao, Integer idComponente, Integer idEquipamento, String observacao);

    public ListaAcessorioRestritoResponse listarAcessoriosRestritos(Long idFabricanteEquipamento, Long idModeloEquipamento);

    public TrocaEquipamentoResponse verificarTrocaEquipamento(Long idOrdemServico);

    /**
     * The sensor-position calls take only idEquipamento, and validaPosicaoSensorPneu also takes
     * idVeiculo.
     */
    public VeiculoComSensorDePneuResponse obterDetalhesSensorPneu(Long idEquipamento);

    public OpcaoComboPosicaoInstalacaoResponse obterOpcoesComboPosicao(Long idEquipamento);

    public RetornoValidaPosicaoInstalacaoSensorPneu validaPosicaoSensorPneu(Long idEquipamento, Long idVeiculo);

}
