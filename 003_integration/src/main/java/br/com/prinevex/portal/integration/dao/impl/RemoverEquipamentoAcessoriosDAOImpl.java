/*
 * Answers each step of the equipment and accessory removal flow with responses built in memory
 * from fixed values, without calling any delegate. Every method has the same shape. It logs BEGIN,
 * then logs its parameters as one warn entry, then builds a response with error code 0 and an
 * empty error description. It logs END from a finally block, so the END line is written even if
 * building the response throws. The read methods (order detail, equipment technical data,
 * accessory list, single accessory) return populated DTOs, while the validate and submit methods
 * only log their input and return a bare Response. No state is kept between calls, so the methods
 * may be called in any order.
 */
package br.com.prinevex.portal.integration.dao.impl;

import br.com.prinevex.portal.common.LoggerUtil;
import br.com.prinevex.portal.integration.dao.RemoverEquipamentoAcessoriosDAO;
import br.com.prinevex.portal.integration.dto.Acessorio;
import br.com.prinevex.portal.integration.dto.Contratante;
import br.com.prinevex.portal.integration.dto.Contrato;
import br.com.prinevex.portal.integration.dto.Endereco;
import br.com.prinevex.portal.integration.dto.Equipamento;
import br.com.prinevex.portal.integration.dto.OrdemServico;
import br.com.prinevex.portal.integration.dto.Veiculo;
import br.com.prinevex.portal.integration.request.dto.UsuarioRequest;
import br.com.prinevex.portal.integration.response.dto.AcessorioResponse;
import br.com.prinevex.portal.integration.response.dto.EquipamentoResponse;
import br.com.prinevex.portal.integration.response.dto.ListaAcessoriosResponse;
import br.com.prinevex.portal.integration.response.dto.OrdemServicoResponse;
import br.com.prinevex.portal.integration.response.dto.Response;

import java.util.Date;

public class RemoverEquipamentoAcessoriosDAOImpl implements RemoverEquipamentoAcessoriosDAO {

	/**
	 * Returns an order of service whose number echoes numeroOS and whose other fields are fixed.
	 * The objects nest: the order holds the contract, the contract holds both the vehicle and the
	 * contracting client, and the client holds its address.
	 */
	@Override
	public OrdemServicoResponse detalharOrdemServicoAtivacao(UsuarioRequest usuario, Long numeroOS) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");

			// Parameters are gathered in one buffer so they reach the log as a single entry.
			// Objects such as usuario are written through their toString.
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS detalharOrdemServicoRemocaoEquipamento()");
			log.append("\n\t - usuario [").append(usuario).append("]");		
			log.append("\n\t - numero O.S [").append(numeroOS).append("]");		
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());

			OrdemServico ordemServico = new OrdemServico();
			ordemServico.setNumero(numeroOS);
			ordemServico.setPrioridade("Prioridade Média");
			ordemServico.setStatus("Status Ordem de Serviço");
			// dataCadastro is the time of the call, so two calls for the same numeroOS return
			// different registration dates.
			ordemServico.setDataCadastro(new Date());
			ordemServico.setLocalInstalacaoEquipamento("Rua Local Instalação Equipamento");
			ordemServico.setObservacao("Particularidade   -Sulamerica Sob Medida  -Ativo  - Pendencia Financeira  - Acao Juridica Considerar quando nao houver particularidade para este contrato Deve ser instalado  -Bloqueio Nao deve ser instalado  -Valvula  -Sleep  -Conversor  -Sensor Volvo  -Nao permite bloqueio  -Nao permite bloqueio  -Nao permite bloqueio  -Bloqueio ");
			
			Contrato contrato = new Contrato();
			// The contract number is always 123, whatever order number is asked for.
			contrato.setNumeroContrato(123L);
			contrato.setTipoContrato("Tipo de Contrato O.S");
			contrato.setServicoContratado("Descrição do serviço contratado");
			
			Contratante clienteContratante = new Contratante();
			clienteContratante.setNome("Cliente Contratante da Silva");
			
			Endereco enderecoCliente = new Endereco();
			enderecoCliente.setCep("81310340");
			enderecoCliente.setDescricaoUf("Paraná");
			enderecoCliente.setDescricaoLogradouro("Rua Enredeço Cliente");
			enderecoCliente.setDescricaoCidade("Curitiba");			
			clienteContratante.setEndereco(enderecoCliente);
			
			Veiculo veiculoContrato = new Veiculo();
			veiculoContrato.setDescricaoMarca("FIAT");
			veiculoContrato.setPlaca("AAA1234");
			veiculoContrato.setAnoFabricacao(1990);
			veiculoContrato.setChassi("9BVA502DXBE771709");
			veiculoContrato.setDescricaoModelo("Palio");
			veiculoContrato.setCor("Vermelho");
			contrato.setVeiculo(veiculoContrato);
			
			contrato.setContratante(clienteContratante);		
			ordemServico.setContrato(contrato);
			
			OrdemServicoResponse response = new OrdemServicoResponse();
			response.setOrdemServico(ordemServico);
			// Error code 0 with an empty description marks success, and every method in this class
			// returns that same pair.
			response.setErrorCode(0L);
			response.setErrorDescription("");
			return response;
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Nothing is checked here. Any CPF, order or origin gets a success response, and numeroCPF and
	 * origem only reach the log.
	 */
	@Override
	public Response validarCpfInstalador(UsuarioRequest usuario, Long numeroOS, Long numeroCPF, String origem) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS validarCpfInstalador()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");		
			log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");		
			log.append("\n\t - origem [").append(origem).append("]");		
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Response response = new Response();
			response.setErrorCode(0L);
			response.setErrorDescription("");
			return response;
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * numeroOS only appears in the log, so the same equipment is returned for every order. Its
	 * installation location codes are 10 for the equipment, 20 for the GPS antenna and 30 for the
	 * GSM antenna.
	 */
	@Override
	public EquipamentoResponse recuperarInformacoesTecnicasEquipamento(UsuarioRequest usuario, Long numeroOS) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS recuperarInformacoesTecnicasEquipamento()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");		
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			EquipamentoResponse response = new EquipamentoResponse();
			Equipamento equipamento = new Equipamento();
			equipamento.setModelo("Modelo Equipamento");
			equipamento.setVersao("Versão Equipamento");
			equipamento.setNumeroSerial("Numero Serial Equipamento");
			equipamento.setCodigoSascarga("PRINEVEX-COD-123456");
			equipamento.setCodigoLocalInstalacaoEquipamento(10L);
			equipamento.setCodigoLocalInstalacaoAntenaGPS(20L);
			equipamento.setCodigoLocalInstalacaoAntenaGSM(30L);
			
			response.setEquipamento(equipamento);
			response.setErrorCode(0L);
			response.setErrorDescription("");
			return response;
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * tipo chooses how accessories are counted and is compared ignoring case. "s" gives five
	 * serialized items, and "q" gives five quantity-only items. Any other value returns the
	 * five-slot array with every slot null. A null tipo throws NullPointerException at the first
	 * comparison, after the parameters are logged.
	 */
	@Override
	public ListaAcessoriosResponse listarAcessoriosEquipamento(UsuarioRequest usuario, Long numeroOS, String tipo) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS listarAcessorios()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");		
			log.append("\n\t - tipo [").append(tipo).append("]");		
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			// The array length fixes the count at five. codigoPorta is i+1, so ports run 1 to 5
			// while descriptions and serials run 0 to 4; for example, i=2 gives "Descricao
			// Acessorio 2", "Serial 2" and port 3.
			Acessorio acessorios[] = new Acessorio[5];
			if(tipo.equalsIgnoreCase("s")){
				for(int i = 0; i < acessorios.length; i++){
					Acessorio acessorio = new Acessorio();
					acessorio.setDescricao("Descricao Acessorio " + i);
					// The serial branch marks each item as serialized, gives it its own serial
					// number and sets quantity 3.
					acessorio.setIndicadorSerial(true);
					acessorio.setNumeroSerial("Serial " + i);
					acessorio.setCodigoPorta(i+1);
					acessorio.setQuantidade(3L);
					acessorio.setDataInstalacao(new Date());
					acessorio.setSituacao("Status Acessorio");
					acessorios[i] = acessorio;
				}
			}else if(tipo.equalsIgnoreCase("q")){
				for(int i = 0; i < acessorios.length; i++){
					Acessorio acessorio = new Acessorio();
					acessorio.setDescricao("Descricao Acessorio " + i);
					// The quantity branch marks items as not serialized and leaves numeroSerial
					// unset, with quantity 5 each.
					acessorio.setIndicadorSerial(false);
					acessorio.setQuantidade(5L);
					acessorio.setCodigoPorta(i+1);
					acessorio.setDataInstalacao(new Date());
					acessorio.setSituacao("Status Acessorio");
					acessorios[i] = acessorio;
				}
			}			
			
			ListaAcessoriosResponse listaAcessoriosResponse = new ListaAcessoriosResponse();
			listaAcessoriosResponse.setAcessorios(acessorios);
			listaAcessoriosResponse.setErrorCode(0L);
			listaAcessoriosResponse.setErrorDescription("");	
			return listaAcessoriosResponse;			
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Logs the equipment through its toString, together with the installer CPF, reason code and
	 * operation type, then returns success. The equipment object is neither read nor changed.
	 */
	@Override
	public Response submeterDadosEquipamento(UsuarioRequest usuario, Long numeroOS, Long cpfInstalador, Long codigoMotivo, Equipamento equipamento, String tipoOperacao) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS submeterDadosEquipamento()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");		
			log.append("\n\t - cpfInstalador [").append(cpfInstalador).append("]");		
			log.append("\n\t - codigoMotivo [").append(codigoMotivo).append("]");
			log.append("\n\t - equipamento [").append(equipamento).append("]");		
			log.append("\n\t - tipoOperacao [").append(tipoOperacao).append("]");		
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			Response response = new Response();
			response.setErrorCode(0L);
			response.setErrorDescription("");
			return response;
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Returns one accessory with fixed values whatever tipoOperacao is. Unlike the list method, it
	 * fills codigoItem, codigo and the installation location description, and it sets no
	 * installation date or situation.
	 */
	@Override
	public AcessorioResponse recuperarAcessorioEquipamento(UsuarioRequest usuario, Long numeroOS, String tipoOperacao) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
			
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS recuperarAcessorio()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");		
			log.append("\n\t - tipoOperacao [").append(tipoOperacao).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
			
			AcessorioResponse response = new AcessorioResponse();
			Acessorio acessorio = new Acessorio();
			acessorio.setDescricao("Descricao acessorio 01");
			acessorio.setNumeroSerial("Serial Acessorio 01");			
			acessorio.setCodigoItem(321L);
			acessorio.setQuantidade(5L);
			acessorio.setDescricaoLocalInstalacao("Desc. Local Inst.");
			acessorio.setCodigoPorta(8080);
			acessorio.setCodigo(654L);	
			response.setAcessorio(acessorio);
			response.setErrorCode(0L);
			response.setErrorDescription("");		
			return response;			
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}

	/**
	 * Like submeterDadosEquipamento, only logs the accessory, CPF and operation type and returns
	 * success without touching the accessory.
	 */
	@Override
	public Response submeterDadosAcessorio(UsuarioRequest usuario, Long numeroOS, Long numeroCPF, Acessorio acessorio, String tipoOperacao) throws Exception {
		try {
			LoggerUtil.logWarn(getClass(), "BEGIN");
						
			StringBuffer log = new StringBuffer();
			log.append("\n\n\n PARAMETROS submeterAcessorio()");
			log.append("\n\t - usuario [").append(usuario).append("]");
			log.append("\n\t - numeroOS [").append(numeroOS).append("]");		
			log.append("\n\t - numeroCPF [").append(numeroCPF).append("]");		
			log.append("\n\t - tipoOperacao [").append(tipoOperacao).append("]");
			log.append("\n\t - acessorio [").append(acessorio).append("]");
			log.append("\n\n");
			LoggerUtil.logWarn(getClass(), log.toString());
						
			Response response = new Response();
			response.setErrorCode(0L);
			response.setErrorDescription("");
			return response;
		} finally {
			LoggerUtil.logWarn(getClass(), "END");
		}
	}
}
