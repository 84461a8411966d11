/*
 * Declares the service-order scheduling calls an implementation must supply, with no behaviour of
 * its own. All methods but listarContatosInstalacaoClienteRepresentante take a UsuarioRequest for
 * the caller, and the first five lookups also take a PaginacaoRequest. Location lookups return
 * ListaCombosResponse, and the same kinds of location ids (idEstado, idCidade, idBairro, idZona)
 * reappear as parameters of the time-slot, booking, installer-agenda and provider calls. Callers
 * depend only on these signatures and on the checked exceptions each one declares.
 */
package br.com.prinevex.portal.integration.dao;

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

public interface AgendarOrdemServicoDAO {

    ListaCombosResponse listarEstados(UsuarioRequest usuarioRequest, PaginacaoRequest paginacaoRequest) throws Exception;

    /**
     * Cities are filtered by a String sigla, whereas listarBairros filters by Integer idEstado and
     * idCidade, so the key type changes between these two lookups.
     */
    ListaCombosResponse listarCidades(UsuarioRequest usuarioRequest,
                                      PaginacaoRequest paginacaoRequest, String sigla) throws Exception;

    ListaCombosResponse listarBairros(UsuarioRequest usuarioRequest, PaginacaoRequest paginacaoRequest, String keyWord, Integer idEstado, Integer idCidade) throws Exception;

    ListaCombosResponse listarZonas(UsuarioRequest usuarioRequest,
                                    PaginacaoRequest paginacaoRequest) throws Exception;

    /**
     * Takes a dataInicio to dataFim range together with an acao code, Integer location ids, a
     * placa and a Long idEquipamento; this signature sets no order between the two dates.
     */
    ListaAgendamentoOrdemServicoResponse listarHorarios(UsuarioRequest usuarioRequest,
                                                        PaginacaoRequest paginacaoRequest, Date dataInicio, Date dataFim, String acao, Integer idEstado,
                                                        Integer idCidade, Integer idBairro, String placa, Long idEquipamento) throws Exception;

    /**
     * Takes a date, a periodo string, location ids, address, contact id and phone fields in one
     * flat list, with no PaginacaoRequest, and returns the plain Response; argument order is the
     * only thing keeping the many String parameters apart.
     */
    Response agendarOrdemServico(UsuarioRequest usuarioRequest, Date data, String periodo, Integer idEstado,
                                 Integer idCidade, Integer idBairro, Integer idZona, String endereco, Long idContato, String obs, String busca, String fone,
                                 String fone2, String refPonto) throws Exception;

    AgendamentoResponse consultarValorVisitaImprodutiva(
            UsuarioRequest usuarioRequest, Long idOrdemServico) throws Exception;

    /**
     * Location ids here are Long, while the earlier lookups use Integer, so an Integer id has to
     * be converted before it can be passed.
     */
    ListaEmpresasPrestadorasResponse listarEmpresasPrestadoras(UsuarioRequest usuarioRequest, String sigla, String keyWord, Long idEstado, Long idCidade, Long idBairro, Long idZona, Long idTipoVistoria, String placa) throws Exception;

    /**
     * Repeats the filter list of listarEmpresasPrestadoras with an extra leading idEmpresa, so the
     * same filter values can be passed to both calls.
     */
    ListaAgendamentoOrdemServicoResponse listarHorariosDisponiveisAgendamento(UsuarioRequest usuarioRequest, Long idEmpresa, String sigla, String keyWord, Long idEstado, Long idCidade, Long idBairro, Long idZona, Long idTipoVistoria, String placa) throws Exception;

    ListaOrdensServicoResponse listarOSRepresentante(UsuarioRequest usuarioRequest, Date dataInicio, Date dataFim, String status, String tipoServico, String placa, Long idStatus, String filtro, String ordenacao) throws Exception;

    /**
     * From here through cancelarAgendamentoRepresentante the methods declare only RemoteException
     * and ServiceException, the JAX-RPC remote-call failures, instead of the broad Exception
     * declared above.
     */
    ListaAgendamentoOrdemServicoResponse consultarAgendaInstalador(UsuarioRequest usuarioRequest, Integer idEstado, Integer idCidade, Integer idBairro, Integer idZona, String periodo, Date data, Long idInstalador) throws RemoteException, ServiceException;
    OrdemServicoResponse submeterAgendamentoRepresentante(UsuarioRequest usuarioRequest, Long idOrdemServico, String periodo, Date data, Long idInstalador, String logradouro, String numero, String regiao, String obs, Long idCidade, Long idEstado, Long idBairro) throws RemoteException, ServiceException;
    ListaOrdensServicoResponse validarPlacaOS(UsuarioRequest usuarioRequest, String placa, Long idTipoServico) throws RemoteException, ServiceException;
    OrdemServicoResponse consultarDetalheOSRepresentante(UsuarioRequest usuarioRequest, Long idOrdemServico) throws RemoteException, ServiceException;
    ListaCombosResponse consultarMotivoCancelamento(UsuarioRequest usuarioRequest) throws RemoteException, ServiceException;
    Response cancelarAgendamentoRepresentante(UsuarioRequest usuarioRequest, Long idOrdemServico, Long idMotivo, String justificativa) throws RemoteException, ServiceException;
    /**
     * Declaring Exception already covers ServiceException, so callers of this and the following
     * methods must handle the general Exception.
     */
    ListaHistoricoOrdemServicoResponse consultarHistoricoOS(UsuarioRequest usuarioRequest, Long idOrdemServico) throws Exception, ServiceException;

    ListaCombosResponse listarTipoServico(UsuarioRequest usuarioRequest) throws Exception, ServiceException;
    OrdemServicoResponse listarServicoOS(UsuarioRequest usuarioRequest, Long idOrdemServico) throws Exception, ServiceException;
    /**
     * The only method in this interface without a UsuarioRequest; it is keyed by idCliente alone.
     */
    ListaPessoasResponse listarContatosInstalacaoClienteRepresentante(Long idCliente) throws Exception, ServiceException;

    ListaCombosResponse consultarAcaoes(UsuarioRequest usuarioRequest) throws Exception, ServiceException ;

    /**
     * Puts the HistoricoOrdemServico before the UsuarioRequest, the reverse of the argument order
     * used everywhere else in this interface.
     */
    Response submeterNovoHistorico(HistoricoOrdemServico historicoOrdemServico, UsuarioRequest usuarioRequest) throws Exception, ServiceException ;

    /**
     * insertUpdate is a primitive boolean, so unlike the boxed ids it can never be null and the
     * caller must always choose a value.
     */
    Response atualizarAgendaInstalador(UsuarioRequest usuarioRequest, String periodo, Long idInstalador, String logradouro, String numero, Date dataInicio, Date dataFim, boolean insertUpdate) throws Exception, ServiceException ;

}
